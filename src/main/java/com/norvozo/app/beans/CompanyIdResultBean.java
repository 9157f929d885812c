/*
 * Holds a result made of a code, a message, a time value and a list of strings, each readable and
 * settable on its own.
 */
package com.norvozo.app.beans;

import java.util.List;

public class CompanyIdResultBean {

    /**
     * code and time are Integer rather than int, so they stay null until set, and unboxing a null
     * one into an int throws NullPointerException.
     */
    private Integer code;
    private String msg;
    private Integer time;
    private List<String> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

}
