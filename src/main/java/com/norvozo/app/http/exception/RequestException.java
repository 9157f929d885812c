/*
 * Checked exception for a failed request; the no-argument form uses a fixed default message.
 */
package com.norvozo.app.http.exception;

public class RequestException extends Exception {

    public RequestException(String msg) {
        super(msg);
    }

    public RequestException() {
        super("请求错误");
    }
}
