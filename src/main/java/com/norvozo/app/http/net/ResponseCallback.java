package com.norvozo.app.http.net;

/**
 * Reply of a call whose result is parsed into a bean: success gets the bean when the reply's
 * code is "1"; failed gets the reply's code and message and the bean as parsed (when no reply
 * came: code "-1", the error text and a bean holding it).
 */
public abstract class ResponseCallback<T> {

    public abstract void success(T bean);

    public abstract void failed(String code, String msg, Object bean);
}
