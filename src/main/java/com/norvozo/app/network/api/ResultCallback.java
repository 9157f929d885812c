package com.norvozo.app.network.api;

/**
 * The answer to one of UserApi's calls: the reply's data (read as T), its code ("1" is success)
 * and message; or the error when no reply came.
 */
public interface ResultCallback<T> {

    void onSuccess(T data, String code, String msg);

    void onFailure(Exception e, String code, String msg);
}
