package com.tencent.qcloud.tuicore.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the chat kit's work on a background thread, or on the main thread.
 */
public class ThreadHelper {
    public static final ThreadHelper INST = new ThreadHelper();

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ThreadHelper() {
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /** Runs at once when called on the main thread, else posts to it. */
    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
