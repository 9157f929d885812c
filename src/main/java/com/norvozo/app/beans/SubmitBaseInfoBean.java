/*
 * Wraps one SubmitBaseInfo object holding four strings, hx_password, hx_username, token and
 * user_type, each read and written through plain accessors.
 */
package com.norvozo.app.beans;

public class SubmitBaseInfoBean {

    /**
     * Null until setData is called, so callers of getData must handle null.
     */
    private SubmitBaseInfo data;

    /**
     * A non-static inner class, so each SubmitBaseInfo belongs to an enclosing SubmitBaseInfoBean.
     * In plain Java it is created with outer.new SubmitBaseInfo().
     */
    public class SubmitBaseInfo {

        String hx_password;
        String hx_username;
        String token;
        String user_type;

        public String getHx_password() {
            return hx_password;
        }

        public void setHx_password(String hx_password) {
            this.hx_password = hx_password;
        }

        public String getHx_username() {
            return hx_username;
        }

        public void setHx_username(String hx_username) {
            this.hx_username = hx_username;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }
    }

    public SubmitBaseInfo getData() {
        return data;
    }

    public void setData(SubmitBaseInfo data) {
        this.data = data;
    }
}
