package com.norvozo.app.common.log.util;

import android.util.Log;

/** The live screens' log lines. */
public final class LogHelper {

    private LogHelper() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
