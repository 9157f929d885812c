/*
 * Carries a list of bank card records, each a BankCardData of fourteen private strings with plain
 * accessors and a toString that prints them all. Both classes are Serializable. BankCardData is a
 * non-static inner class, so each record holds a hidden reference to its enclosing
 * UnionPayBankCardBean, and Java serialization of a record also writes that enclosing object,
 * whole list included. Neither class declares a serialVersionUID, so changing the fields changes
 * the derived one.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.List;

public class UnionPayBankCardBean implements Serializable {

    /**
     * Null until setData is called; setData stores the given list itself, so later changes to that
     * list show through getData.
     */
    private List<BankCardData> data;

    public List<BankCardData> getData() {
        return data;
    }

    public void setData(List<BankCardData> data) {
        this.data = data;
    }

    /**
     * Each field starts null and changes only through its setter. Times such as createtime and
     * updatetime are plain strings with no format enforced here.
     */
    public class BankCardData implements Serializable{

        private String id;
        private String memberid;
        private String bankType;
        private String bankAddr;
        private String bankCardName;
        private String createtime;
        private String bankTwo;
        private String updatetime;
        /**
         * sta, cerdtype and cerdid are kept under these names as strings; nothing here checks
         * their content.
         */
        private String sta;
        private String cerdtype;
        private String cerdid;
        private String phoneno;
        private String quicktoken;
        private String bankCardNo;

        public String getBankAddr() {
            return bankAddr;
        }

        public String getBankCardName() {
            return bankCardName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getBankTwo() {
            return bankTwo;
        }

        public String getBankType() {
            return bankType;
        }

        public String getCerdid() {
            return cerdid;
        }

        public String getCerdtype() {
            return cerdtype;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getId() {
            return id;
        }

        public String getMemberid() {
            return memberid;
        }

        public String getPhoneno() {
            return phoneno;
        }

        public String getQuicktoken() {
            return quicktoken;
        }

        public String getSta() {
            return sta;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setBankAddr(String bankAddr) {
            this.bankAddr = bankAddr;
        }

        public void setBankCardName(String bankCardName) {
            this.bankCardName = bankCardName;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public void setBankTwo(String bankTwo) {
            this.bankTwo = bankTwo;
        }

        public void setBankType(String bankType) {
            this.bankType = bankType;
        }

        public void setCerdid(String cerdid) {
            this.cerdid = cerdid;
        }

        public void setCerdtype(String cerdtype) {
            this.cerdtype = cerdtype;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMemberid(String memberid) {
            this.memberid = memberid;
        }

        public void setPhoneno(String phoneno) {
            this.phoneno = phoneno;
        }

        public void setQuicktoken(String quicktoken) {
            this.quicktoken = quicktoken;
        }

        public void setSta(String sta) {
            this.sta = sta;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        /**
         * Prints all fourteen fields in declaration order under the outer class name
         * UnionPayBankCardBean. Each value appears in quotes, a null as the text null, and the
         * string includes every value as stored, the card number and phone number among them.
         */
        @Override
        public String toString() {
            return "UnionPayBankCardBean{" +
                    "id='" + id + '\'' +
                    ", memberid='" + memberid + '\'' +
                    ", bankType='" + bankType + '\'' +
                    ", bankAddr='" + bankAddr + '\'' +
                    ", bankCardName='" + bankCardName + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", bankTwo='" + bankTwo + '\'' +
                    ", updatetime='" + updatetime + '\'' +
                    ", sta='" + sta + '\'' +
                    ", cerdtype='" + cerdtype + '\'' +
                    ", cerdid='" + cerdid + '\'' +
                    ", phoneno='" + phoneno + '\'' +
                    ", quicktoken='" + quicktoken + '\'' +
                    ", bankCardNo='" + bankCardNo + '\'' +
                    '}';
        }
    }
}
