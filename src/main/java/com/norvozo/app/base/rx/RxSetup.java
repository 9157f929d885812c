package com.norvozo.app.base.rx;

import android.util.Log;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Global RxJava setup, run once when the application starts.
 */
public final class RxSetup {

    private static final String TAG = "RxSetup";

    private RxSetup() {
    }

    /**
     * An error that a stream can no longer deliver (its subscriber is already disposed, e.g. a
     * request that fails after its screen closed) is logged instead of crashing the process.
     * Throws IllegalStateException when the RxJava plugins are locked down.
     */
    public static void init() {
        RxJavaPlugins.setErrorHandler(e -> {
            Throwable cause = e instanceof UndeliverableException && e.getCause() != null ? e.getCause() : e;
            Log.w(TAG, "undeliverable error", cause);
        });
    }
}
