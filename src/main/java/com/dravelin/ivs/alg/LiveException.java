package com.dravelin.ivs.alg;

/**
 * A liveness check cannot start or go on: a message, or the native library's error code.
 */
public class LiveException extends Exception {
    private final int code;

    public LiveException(String message) {
        super(message);
        this.code = -1;
    }

    public LiveException(int code) {
        super("live detect error: " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
