package com.tool.common.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Work for the main thread.
 */
public final class TaskUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskUtils() {
    }

    /** Posts the task to the main thread and gives it back, so it can be run again later. */
    public static Runnable post(Runnable task) {
        MAIN.post(task);
        return task;
    }
}
