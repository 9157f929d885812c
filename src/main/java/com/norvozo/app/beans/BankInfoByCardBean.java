/*
 * Wraps the bank details looked up for a card number (name, logo and short key) in a data field
 * next to what ParentBean supplies. The details live in a non-static inner class, so Java code can
 * only create one through a BankInfoByCardBean instance.
 */
package com.norvozo.app.beans;

/**
 * @describe：根据银行卡号查询的银行信息
 */

public  class BankInfoByCardBean extends ParentBean {
    private BankInfoByCardData data;

    public BankInfoByCardData getData() {
        return data;
    }

    public void setData(BankInfoByCardData data) {
        this.data = data;
    }

    public class BankInfoByCardData {
        private String name;//银行名称
        private String logo;//银行logo
        private String key;//银行缩写

        public String getKey() {
            return key;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


}
