package com.tool.common.entity.interfaces;

/**
 * The end of a job that gives back data.
 */
public interface GPCallbackData {
    void onSuccess(Object data);

    void onError(int errorCode, String errorMessage);
}
