/*
 * Holds the login answer. The outer bean carries a LoginData, whose five string fields are the
 * user id, the company user id, the token and the chat account's name and password. Each field is
 * read and written through a plain getter and setter.
 */
package com.norvozo.app.gpbean;

import com.norvozo.app.beans.ParentBean;

import java.io.Serializable;

/**
 * Answer of logging in, kept as the stored login: the user's ids, the token for later calls and
 * the chat account.
 */
public class GPLoginBean extends ParentBean {

    /**
     * Package-private, so code in this package can read it without the getter.
     */
    LoginData data;

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }

    /**
     * Static and Serializable, so a LoginData can be written out on its own, apart from the outer
     * bean.
     */
    public static class LoginData implements Serializable {
        String user_id;
        String company_user_id;
        String token;
        String hx_username;
        String hx_password;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getCompany_user_id() {
            return company_user_id;
        }

        public void setCompany_user_id(String company_user_id) {
            this.company_user_id = company_user_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getHx_username() {
            return hx_username;
        }

        public void setHx_username(String hx_username) {
            this.hx_username = hx_username;
        }

        public String getHx_password() {
            return hx_password;
        }

        public void setHx_password(String hx_password) {
            this.hx_password = hx_password;
        }
    }
}
