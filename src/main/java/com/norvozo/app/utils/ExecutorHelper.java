package com.norvozo.app.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for small repeated jobs, such as redrawing a wave.
 */
public final class ExecutorHelper {

    private static final ExecutorHelper INSTANCE = new ExecutorHelper();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ExecutorHelper getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
