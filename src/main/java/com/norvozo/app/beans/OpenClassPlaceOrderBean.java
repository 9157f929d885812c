package com.norvozo.app.beans;

/**
 * Answer of placing an order for an open class: the number of the new order.
 */
public class OpenClassPlaceOrderBean extends ParentBean {

    OpenClassPlaceOrder data;

    public OpenClassPlaceOrder getData() {
        return data;
    }

    public void setData(OpenClassPlaceOrder data) {
        this.data = data;
    }

    public class OpenClassPlaceOrder {
        String orderNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
