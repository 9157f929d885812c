package com.norvozo.util_base_module.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Work for the main thread.
 */
public final class AppUtil {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private AppUtil() {
    }

    /**
     * Runs the task on the main thread after the delay in milliseconds.
     */
    public static void runOnUiThreadDelayed(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }
}
