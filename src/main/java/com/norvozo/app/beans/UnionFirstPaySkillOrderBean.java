/*
 * Wraps one payment record of three strings (the order amount, the commodity name and an account
 * number) in a nested data object that stays null until setData is called.
 */
package com.norvozo.app.beans;

public class UnionFirstPaySkillOrderBean {

    private UnionFirstPaySkillOrderData data;

    public UnionFirstPaySkillOrderData getData() {
        return data;
    }

    public void setData(UnionFirstPaySkillOrderData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so constructing it with new requires an enclosing
     * UnionFirstPaySkillOrderBean.
     */
    public class UnionFirstPaySkillOrderData {

        private String orderMoney;
        private String commodityName;
        private String acctNo;

        public String getAcctNo() {
            return acctNo;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public void setAcctNo(String acctNo) {
            this.acctNo = acctNo;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public void setOrderMoney(String orderMoney) {
            this.orderMoney = orderMoney;
        }

        /**
         * Lists the three fields in quotes, and a null shows as the text null. For example,
         * orderMoney "10" with nothing else set prints
         * UnionFirstPaySkillOrderData{orderMoney='10', commodityName='null', acctNo='null'}.
         */
        @Override
        public String toString() {
            return "UnionFirstPaySkillOrderData{" +
                    "orderMoney='" + orderMoney + '\'' +
                    ", commodityName='" + commodityName + '\'' +
                    ", acctNo='" + acctNo + '\'' +
                    '}';
        }
    }
}
