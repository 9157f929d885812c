package com.norvozo.app.beans;

/**
 * Answer of submitting a UnionPay order: data is the address of the payment page.
 */
public class UnionPaySkillOrderBean extends ParentBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
