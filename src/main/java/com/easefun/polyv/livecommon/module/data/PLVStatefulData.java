/*
 * An immutable holder that carries either a value or an error message, created only through
 * success or error.
 */
package com.easefun.polyv.livecommon.module.data;

/**
 * A result that is either data or an error message.
 */
public class PLVStatefulData<T> {
    private final T data;
    private final String errorMessage;

    private PLVStatefulData(T data, String errorMessage) {
        this.data = data;
        this.errorMessage = errorMessage;
    }

    public static <T> PLVStatefulData<T> success(T data) {
        return new PLVStatefulData<>(data, null);
    }

    public static <T> PLVStatefulData<T> error(String errorMessage) {
        return new PLVStatefulData<>(null, errorMessage);
    }

    /**
     * Success depends only on the message being null, so error(null) counts as a success, and
     * success(null) is a success with null data.
     */
    public boolean isSuccess() {
        return errorMessage == null;
    }

    public T getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
