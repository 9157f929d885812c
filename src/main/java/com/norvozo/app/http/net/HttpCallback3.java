package com.norvozo.app.http.net;

/**
 * Reply of a call whose result is parsed into a bean: success gets the bean when the reply's
 * code is "1"; failed gets the server's message, or the error text when no reply came.
 */
public interface HttpCallback3<T> {

    void success(T bean);

    void failed(String msg);
}
