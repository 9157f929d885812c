/*
 * Holds a response as three strings: Data, Code and Msg. Data is kept as raw text, so callers must
 * decode it themselves.
 */
package com.norvozo.app.beans;

public class BaseBean {
    public String Data;//表示数据
    public String Code;//表示接口返回数据code
    public String Msg;

    public String getCode() {
        return Code;
    }

    public String getData() {
        return Data;
    }

    public String getMsg() {
        return Msg;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public void setData(String data) {
        this.Data = data;
    }

    public void setMsg(String msg) {
        this.Msg = msg;
    }
}
