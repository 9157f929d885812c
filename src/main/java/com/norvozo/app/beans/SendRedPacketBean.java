/*
 * Holds an order number, a pay price and an id as three Strings, filled by the only constructor
 * and changeable later through the setters; it neither extends ParentBean nor implements
 * Serializable.
 */
package com.norvozo.app.beans;

public class SendRedPacketBean {
    /**
     * With no no-argument constructor, every instance must be built with all three values; the
     * second argument goes into PayPrice, and none of them is checked for null.
     */
    public SendRedPacketBean(String orderNO,String price,String RedId){
        this.OrderNO = orderNO;
        this.PayPrice = price;
        this.RedId = RedId;
    }
    private String OrderNO;
    private String PayPrice;
    private String RedId;

    public String getOrderNO() {
        return OrderNO;
    }

    public String getPayPrice() {
        return PayPrice;
    }

    public String getRedId() {
        return RedId;
    }

    public void setOrderNO(String orderNO) {
        OrderNO = orderNO;
    }

    public void setPayPrice(String payPrice) {
        PayPrice = payPrice;
    }

    public void setRedId(String redId) {
        RedId = redId;
    }


}
