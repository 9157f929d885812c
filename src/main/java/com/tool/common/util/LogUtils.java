package com.tool.common.util;

import android.util.Log;

/**
 * Debug logging of long texts.
 */
public final class LogUtils {

    /** The longest piece logcat shows of one message. */
    private static final int CHUNK = 3000;

    private LogUtils() {
    }

    /**
     * Logs the whole message at debug level, in pieces that logcat does not cut.
     */
    public static void dAll(String tag, String msg) {
        if (msg == null) {
            Log.d(tag, "null");
            return;
        }
        for (int start = 0; start < msg.length(); start += CHUNK) {
            Log.d(tag, msg.substring(start, Math.min(msg.length(), start + CHUNK)));
        }
    }
}
