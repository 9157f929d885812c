/*
 * Wraps a list of bank card entries in a Data field next to what ParentBean supplies. Each entry
 * has a card number, bank id, bank name, logo and open-bank address. The entry class is
 * non-static, so Java code can only create one through a CardListTwoBean instance.
 */
package com.norvozo.app.beans;

import java.util.List;

public class CardListTwoBean extends ParentBean {

    /**
     * The list is null until set, and setData keeps the given list itself rather than a copy.
     */
    private List<CardListTwoData> Data;

    public List<CardListTwoData> getData() {
        return Data;
    }

    /**
     * The parameter is lowercase data, so the bare Data on the left is the field.
     */
    public void setData(List<CardListTwoData> data) {
        Data = data;
    }

    public class CardListTwoData {
        private String BankCardNo;
        private String BankId;
        private String BankName;
        private String logo;//银行logo
        private String openBankAddress;

        public String getBankCardNo() {
            return BankCardNo;
        }

        public String getBankId() {
            return BankId;
        }

        public String getBankName() {
            return BankName;
        }

        public String getLogo() {
            return logo;
        }

        public String getOpenBankAddress() {
            return openBankAddress;
        }

        public void setBankCardNo(String bankCardNo) {
            BankCardNo = bankCardNo;
        }

        public void setBankId(String bankId) {
            BankId = bankId;
        }

        public void setBankName(String bankName) {
            BankName = bankName;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setOpenBankAddress(String openBankAddress) {
            this.openBankAddress = openBankAddress;
        }
    }
}
