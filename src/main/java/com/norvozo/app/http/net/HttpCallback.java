package com.norvozo.app.http.net;

/**
 * Reply of a call whose result is parsed into a bean: success gets the bean when the reply's
 * code is "1"; failed gets the bean as parsed all the same (its msg tells why), or, when no
 * reply came, a bean that holds the error text as its msg.
 */
public interface HttpCallback {

    void success(Object bean);

    void failed(Object bean);
}
