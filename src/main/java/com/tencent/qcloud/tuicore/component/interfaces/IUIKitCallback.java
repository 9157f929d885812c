package com.tencent.qcloud.tuicore.component.interfaces;

/**
 * Result of a chat kit operation. The three-argument onError also hands back the data that
 * failed; by default it reports through the two-argument form.
 */
public abstract class IUIKitCallback<T> {
    public void onSuccess(T data) {
    }

    public void onError(String module, int errCode, String errMsg) {
    }

    public void onError(int errCode, String errMsg, T data) {
        onError("", errCode, errMsg);
    }
}
