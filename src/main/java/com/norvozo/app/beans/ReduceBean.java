/*
 * Collects the inputs of one payment request in a plain object that does not extend ParentBean. It
 * holds coupon, price, part type, user, trade password, order, a signature string, pay type and
 * coin type. Every field is private, and its accessors store and return values unchanged with no
 * validation.
 */
package com.norvozo.app.beans;

public class ReduceBean {
    private String Spm;
    private String CouponUserid;
    private String Price;
    private String PartType;
    private String UserId;
    private String TradePassword;
    private String OrderId;
    private String YBSign;
    /**
     * The only int field, so it reads 0 when never set, while every String field reads null.
     */
    private int PayType;
    private String coinType;

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public String getSpm() {
        return Spm;
    }

    public void setSpm(String spm) {
        Spm = spm;
    }

    public String getCouponUserid() {
        return CouponUserid;
    }

    public void setCouponUserid(String couponUserid) {
        CouponUserid = couponUserid;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getPartType() {
        return PartType;
    }

    public void setPartType(String partType) {
        PartType = partType;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getTradePassword() {
        return TradePassword;
    }

    public void setTradePassword(String tradePassword) {
        TradePassword = tradePassword;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getYBSign() {
        return YBSign;
    }

    /**
     * The parameter shares the field's name, so this. is required; without it the assignment would
     * write the parameter to itself and leave the field null.
     */
    public void setYBSign(String YBSign) {
        this.YBSign = YBSign;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }
}
