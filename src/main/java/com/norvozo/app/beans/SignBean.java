package com.norvozo.app.beans;

/**
 * Answer of the video upload signature request: data is the signature.
 */
public class SignBean extends ParentBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
