package com.norvozo.app.beans;

/**
 * Answer of the pay-password check; data.right tells whether the password matched.
 */
public class CheckPayPwdBean extends ParentBean {

    CheckPayPwd data;

    public CheckPayPwd getData() {
        return data;
    }

    public void setData(CheckPayPwd data) {
        this.data = data;
    }

    public class CheckPayPwd {
        boolean right;

        public boolean isRight() {
            return right;
        }

        public void setRight(boolean right) {
            this.right = right;
        }
    }
}
