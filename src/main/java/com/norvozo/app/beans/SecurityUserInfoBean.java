/*
 * Holds a user's account-security details under a ParentBean subclass: one data field with a
 * SecurityUserInfoData holding accountRelation, email, phone and secondPhone, all Strings. Both
 * classes implement Serializable, and data is null until set.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class SecurityUserInfoBean extends ParentBean implements Serializable {
    private SecurityUserInfoData data;

    public SecurityUserInfoData getData() {
        return data;
    }

    public void setData(SecurityUserInfoData data) {
        this.data = data;
    }

    /**
     * Inner, not static, so each instance keeps a reference to its SecurityUserInfoBean, which
     * Java serialization writes out along with these four fields.
     */
    public class SecurityUserInfoData implements Serializable {
        private String accountRelation;
        private String email;
        private String phone;
        private String secondPhone;

        public String getAccountRelation() {
            return accountRelation;
        }



        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getSecondPhone() {
            return secondPhone;
        }



        public void setAccountRelation(String accountRelation) {
            this.accountRelation = accountRelation;
        }



        public void setEmail(String email) {
            this.email = email;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSecondPhone(String secondPhone) {
            this.secondPhone = secondPhone;
        }
    }
}
