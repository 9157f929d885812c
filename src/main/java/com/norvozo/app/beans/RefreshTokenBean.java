/*
 * Holds the response of a token refresh. A single data field holds an inner RefreshToken record
 * with the user's ids, token, hx_username and hx_password, certification status, company audit
 * state, step, timestamps and fail reason, and type fields. Unlike most neighbouring wrapper beans
 * it does not extend ParentBean, so this data field is its only member. Every field is a String
 * with a plain getter and setter that store or return it unchanged, and the accessor names keep
 * the snake_case of the fields.
 */
package com.norvozo.app.beans;

public class RefreshTokenBean {
    /**
     * Package-private and null until setData is called.
     */
    RefreshToken data;

    public RefreshToken getData() {
        return data;
    }

    public void setData(RefreshToken data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so a RefreshToken can only be created against an enclosing
     * RefreshTokenBean and keeps a reference to it.
     */
    public class RefreshToken {
        /**
         * user_id and uid, and company_user_id and company_uid, are four separate values; nothing
         * in this class links or derives one from another.
         */
        String user_id;
        String uid;
        String token;
        String hx_username;
        String hx_password;
        /**
         * Status, audit and type values are opaque strings here; this class enforces no allowed
         * set of values.
         */
        String certification_status;
        String company_audit;
        String type;
        String company_user_id;
        String company_uid;
        String company_audit_step;
        /**
         * Timestamps are held as raw text and never parsed here, so comparing or formatting them
         * is up to callers.
         */
        String company_audit_submit_time;
        String company_audit_update_time;
        String company_audit_fail_reason;
        String user_type;

        public String getCertification_status() {
            return certification_status;
        }

        public String getCompany_audit() {
            return company_audit;
        }

        public String getCompany_audit_fail_reason() {
            return company_audit_fail_reason;
        }

        public String getCompany_audit_step() {
            return company_audit_step;
        }

        public String getCompany_audit_submit_time() {
            return company_audit_submit_time;
        }

        public String getCompany_audit_update_time() {
            return company_audit_update_time;
        }

        public String getCompany_uid() {
            return company_uid;
        }

        public String getCompany_user_id() {
            return company_user_id;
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

        public String getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setCertification_status(String certification_status) {
            this.certification_status = certification_status;
        }

        public void setCompany_audit(String company_audit) {
            this.company_audit = company_audit;
        }

        public void setCompany_audit_fail_reason(String company_audit_fail_reason) {
            this.company_audit_fail_reason = company_audit_fail_reason;
        }

        public void setCompany_audit_step(String company_audit_step) {
            this.company_audit_step = company_audit_step;
        }

        public void setCompany_audit_submit_time(String company_audit_submit_time) {
            this.company_audit_submit_time = company_audit_submit_time;
        }

        public void setCompany_audit_update_time(String company_audit_update_time) {
            this.company_audit_update_time = company_audit_update_time;
        }

        public void setCompany_uid(String company_uid) {
            this.company_uid = company_uid;
        }

        public void setCompany_user_id(String company_user_id) {
            this.company_user_id = company_user_id;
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

        public void setType(String type) {
            this.type = type;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }
    }
}
