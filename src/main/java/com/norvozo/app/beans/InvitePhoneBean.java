/*
 * Holds a single string Data, null at first, with a getter and setter.
 */
package com.norvozo.app.beans;

public class InvitePhoneBean {
    String Data;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        this.Data = data;
    }
}
