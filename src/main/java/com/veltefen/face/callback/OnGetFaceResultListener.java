package com.veltefen.face.callback;

/**
 * 获取活体检测结果
 */
public interface OnGetFaceResultListener {
    /**
     * @param message 成功标识
     */
    void onSuccess(byte[] message);

    /**
     * @param code　失败的标识
     * @param message 失败信息
     */
    void onFailed(String code, String message);

    /**
     * 用户取消动作
     */
    void onCancel();
}
