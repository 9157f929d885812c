package com.tencent.qcloud.tuicore.interfaces;

/**
 * Callback with a plain success and an error outcome; the static helpers skip a null callback,
 * as TUICallbackData's do.
 */
public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);

    public static void onSuccess(TUICallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static void onError(TUICallback callback, int errorCode, String errorMessage) {
        if (callback != null) {
            callback.onError(errorCode, errorMessage);
        }
    }
}
