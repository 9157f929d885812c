package com.norvozo.app.beans;

/**
 * Result of a payment made in the UnionPay web page, handed over as JSON: a code and a message.
 */
public class WebPay_ResuleBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
