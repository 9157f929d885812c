/*
 * An immutable outcome of starting a live scene, built only through the two factories, so a
 * failure always carries both a message and a Throwable.
 */
package com.easefun.polyv.livecommon.module.config;

/**
 * Whether a live scene was started; if not, why.
 */
public class PLVLaunchResult {
    private final boolean success;
    private final String errorMessage;
    private final Throwable error;

    private PLVLaunchResult(boolean success, String errorMessage, Throwable error) {
        this.success = success;
        this.errorMessage = errorMessage;
        this.error = error;
    }

    public static PLVLaunchResult success() {
        return new PLVLaunchResult(true, null, null);
    }

    public static PLVLaunchResult error(String errorMessage) {
        // The message is also wrapped in an IllegalArgumentException, so callers that want a
        // Throwable get one; a successful result leaves both the message and the error null.
        return new PLVLaunchResult(false, errorMessage, new IllegalArgumentException(errorMessage));
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Throwable getError() {
        return error;
    }
}
