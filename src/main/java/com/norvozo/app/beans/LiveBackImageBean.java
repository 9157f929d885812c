/*
 * ParentBean subclass carrying one string data value with a plain getter and setter; it starts
 * null.
 */
package com.norvozo.app.beans;

public class LiveBackImageBean extends ParentBean {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
