/*
 * Holds two independent pairs of status fields, code/Code and msg/Msg, which differ only by letter
 * case; getCode/setCode use Code while getcode/setcode use code, and nothing copies one field of a
 * pair into the other.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class ParentBean implements Serializable {
    private String code;
    private String Code;
    private String Msg;
    private String msg;

    public String getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public String getcode() {
        return code;
    }

    public String getmsg() {
        return msg;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setcode(String code) {
        this.code = code;
    }

    public void setmsg(String msg) {
        this.msg = msg;
    }
}
