package com.tencent.qcloud.tuikit.tuichat.util;

import android.util.Log;

/**
 * Log of the chat kit.
 */
public class TUIChatLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
