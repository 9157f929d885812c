/*
 * Callback base with success and error hooks. The static helpers forward to a callback only when
 * it is non-null, so callers may pass null to ignore results.
 */
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallbackData {
    public abstract void onSuccess(Object object);
    public abstract void onError(int errorCode, String errorMsg);

    public static void onError(TUICallbackData data, int errCode,String errMsg) {
        if (data != null) {
            data.onError(errCode,errMsg);
        }
    }

    public static void onSuccess(TUICallbackData data, Object object) {
        if (data != null) {
            data.onSuccess(object);
        }
    }
}
