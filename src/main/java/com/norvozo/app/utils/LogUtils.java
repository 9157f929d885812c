package com.norvozo.app.utils;

import android.util.Log;

/**
 * Debug logging of the older screens, under the caller's tag.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** A line saying which method of the screen did what. */
    public static void log(String tag, String method, String msg) {
        log(tag, method + ": " + msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void logDebug(String tag, String method, String msg) {
        log(tag, method + ": " + msg);
    }

    public static void logWithMethod(String tag, String method, String msg) {
        logDebug(tag, method, msg);
    }
}
