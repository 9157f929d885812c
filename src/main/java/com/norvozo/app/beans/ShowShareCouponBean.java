package com.norvozo.app.beans;

/**
 * The coupon offered for sharing after a comment: its id, value and the note on its limits.
 */
public class ShowShareCouponBean {
    private String couponsId;
    private String price;
    private String note;

    public String getCouponsId() {
        return couponsId;
    }

    public void setCouponsId(String couponsId) {
        this.couponsId = couponsId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
