/*
 * Carries one Alipay account record, with account, id and holder name, inside an inner
 * AlipayListData object held by a ParentBean subclass; Data stays null until setData is called.
 */
package com.norvozo.app.beans;

public class AlipayListBean extends ParentBean {

    private AlipayListData Data;

    public AlipayListData getData() {
        return Data;
    }

    public void setData(AlipayListData data) {
        Data = data;
    }

    /**
     * Inner class, so creating one directly needs an enclosing AlipayListBean instance.
     */
    public class AlipayListData {
        private String AliAccount;
        private String AlipayId;
        private String Name;

        public String getAliAccount() {
            return AliAccount;
        }

        public String getAlipayId() {
            return AlipayId;
        }

        public String getName() {
            return Name;
        }

        public void setAliAccount(String aliAccount) {
            AliAccount = aliAccount;
        }

        public void setAlipayId(String alipayId) {
            AlipayId = alipayId;
        }

        public void setName(String name) {
            Name = name;
        }
    }
}
