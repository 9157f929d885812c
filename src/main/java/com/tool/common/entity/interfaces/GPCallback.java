package com.tool.common.entity.interfaces;

/**
 * The end of a job that gives back no data.
 */
public interface GPCallback {
    void onSuccess();

    void onError(int errorCode, String errorMessage);
}
