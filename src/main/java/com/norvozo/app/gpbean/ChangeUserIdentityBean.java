/*
 * Wraps one ChangeUserIdentity record inside a ParentBean subclass. The outer bean stores and
 * returns that record, and the record holds seven strings that are set and read through plain
 * accessors with no checks or copies.
 */
package com.norvozo.app.gpbean;

import com.norvozo.app.beans.ParentBean;

/**
 * The fields here have package access, so any class in com.norvozo.app.gpbean can read or replace
 * them without calling the accessors.
 */
public class ChangeUserIdentityBean extends ParentBean {

    /**
     * This is null until setData runs or a class in the package assigns it directly.
     */
    ChangeUserIdentity data;

    public ChangeUserIdentity getData() {
        return data;
    }

    public void setData(ChangeUserIdentity data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so an instance is bound to an outer bean and is created
     * from outside as bean.new ChangeUserIdentity().
     */
    public class ChangeUserIdentity{
        String app_sync;
        String company_audit;
        String company_audit_step;
        /**
         * hx_username and hx_password are stored as independent strings, so setting one never
         * clears or changes the other.
         */
        String hx_password;
        String hx_username;
        /**
         * This is held as a plain String with no expiry or format check. getToken returns exactly
         * what was last set, or null.
         */
        String token;
        String user_type;

        public String getApp_sync() {
            return app_sync;
        }

        public String getCompany_audit() {
            return company_audit;
        }

        public String getCompany_audit_step() {
            return company_audit_step;
        }

        public String getHx_password() {
            return hx_password;
        }

        public String getHx_username() {
            return hx_username;
        }

        public String getToken() {
            return token;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setApp_sync(String app_sync) {
            this.app_sync = app_sync;
        }

        public void setCompany_audit(String company_audit) {
            this.company_audit = company_audit;
        }

        public void setCompany_audit_step(String company_audit_step) {
            this.company_audit_step = company_audit_step;
        }

        public void setHx_password(String hx_password) {
            this.hx_password = hx_password;
        }

        public void setHx_username(String hx_username) {
            this.hx_username = hx_username;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }
    }
}
