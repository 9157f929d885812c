/*
 * Adds one PayReward payload, holding an order number, title and pay price as Strings, to the
 * status fields inherited from ParentBean.
 */
package com.norvozo.app.beans;

/**
 * 支付打赏请求之后
 */

public class PayRewardBean extends ParentBean {
    PayReward data;

    public PayReward getData() {
        return data;
    }

    public void setData(PayReward data) {
        this.data = data;
    }

    /**
     * PayReward is a non-static inner class, so outside code creates one with bean.new
     * PayReward(); its order-number accessors are spelled getOrderNO/setOrderNO while the field is
     * orderNo.
     */
    public class PayReward {
        private String orderNo;
        private String title;
        private String payPrice;

        public String getOrderNO() {
            return orderNo;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getTitle() {
            return title;
        }

        public void setOrderNO(String orderNO) {
            this.orderNo = orderNO;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
