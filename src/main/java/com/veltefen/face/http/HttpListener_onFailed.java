/*
 * Receives one request's outcome: a parsed bean, an error code, or a transport failure.
 */
package com.veltefen.face.http;

public interface HttpListener_onFailed<T> {

    void onSuccess(T t);

    void onFailed(String code);

    void onHttpFailed();

}
