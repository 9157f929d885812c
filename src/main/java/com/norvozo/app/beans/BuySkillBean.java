/*
 * Holds the reply to placing an order: order id, order number, pay price and creation time. The
 * price is a string and must be parsed before any arithmetic. Each field is public as well as
 * having accessors.
 */
package com.norvozo.app.beans;

/**
 * @describe：约见下单
 */

public class BuySkillBean {

    public String OrderId;
    public String OrderNO;
    public String PayPrice;
    public String CreatTime;

    public String getCreatTime() {
        return CreatTime;
    }

    public String getOrderId() {
        return OrderId;
    }

    public String getOrderNO() {
        return OrderNO;
    }

    public String getPayPrice() {
        return PayPrice;
    }

    public void setCreatTime(String creatTime) {
        CreatTime = creatTime;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setOrderNO(String orderNO) {
        OrderNO = orderNO;
    }

    public void setPayPrice(String payPrice) {
        PayPrice = payPrice;
    }
}
