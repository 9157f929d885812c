/*
 * Checked exception for a failed data load; the no-argument form uses a fixed default message.
 */
package com.norvozo.app.http.exception;

public class DataException extends Exception {

    public DataException(String msg) {
        super(msg);
    }

    public DataException() {
        super("没有数据");
    }
}
