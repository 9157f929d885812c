package com.norvozo.app.http.net;

/**
 * Reply of a call whose result is parsed into a bean: success gets the bean when the reply's
 * code is "1"; failed tells only that the call did not succeed.
 */
public interface HttpCallback2 {

    void success(Object bean);

    void failed();
}
