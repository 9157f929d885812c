/*
 * Checked exception for when no further data can be loaded; the no-argument form uses a fixed
 * default message.
 */
package com.norvozo.app.http.exception;

public class MoreDataException extends Exception {

    public MoreDataException(String msg) {
        super(msg);
    }

    public MoreDataException() {
        super("没有更多数据");
    }
}
