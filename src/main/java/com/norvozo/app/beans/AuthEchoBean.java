/*
 * Wraps one real-name verification record, holding its audit date, card number, audit status and
 * real name, under a data field. The record sits next to whatever ParentBean supplies. Each value
 * is a plain string that is stored and returned unchanged, with no parsing or checks.
 */
package com.norvozo.app.beans;

public class AuthEchoBean extends ParentBean {

    AuthEcho data;

    public AuthEcho getData() {
        return data;
    }

    public void setData(AuthEcho data) {
        this.data = data;
    }

    /**
     * AuthEcho is a non-static inner class, so Java code can only create one through an existing
     * AuthEchoBean instance.
     */
    public class AuthEcho {
        //实名认证回显数据
        String auditDate;
        String cardNo;
        String auditStatus;
        String realName;

        public String getAuditDate() {
            return auditDate;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getRealName() {
            return realName;
        }

        public void setAuditDate(String auditDate) {
            this.auditDate = auditDate;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
