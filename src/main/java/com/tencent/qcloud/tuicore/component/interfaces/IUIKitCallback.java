package com.tencent.qcloud.tuicore.component.interfaces;

/**
 * Result of a chat kit operation. The three-argument onError also hands back the data that
 * failed; each error goes to one of the two forms, so a caller that overrides both reports it once.
 */
public abstract class IUIKitCallback<T> {
    public void onSuccess(T data) {
    }

    public void onError(String module, int errCode, String errMsg) {
    }

    public void onError(int errCode, String errMsg, T data) {
    }
}
