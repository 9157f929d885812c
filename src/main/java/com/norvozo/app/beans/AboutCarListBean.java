/*
 * Plain holder for one car-list entry. It has seven String fields, each with a getter and setter
 * that do no validation or conversion.
 */
package com.norvozo.app.beans;

public class AboutCarListBean {

    private String CarId;
    private String Carstype;
    private String Image;
    /**
     * The auth flag is kept as a String rather than a boolean, so callers compare text values.
     */
    private String IsSkiiAuth;
    private String MemberId;
    private String NickName;
    /**
     * Price is held as text, so it must be parsed before any arithmetic.
     */
    private String Price;

    public String getCarId() {
        return CarId;
    }

    public String getCarstype() {
        return Carstype;
    }

    public String getImage() {
        return Image;
    }

    public String getIsSkiiAuth() {
        return IsSkiiAuth;
    }

    public String getMemberId() {
        return MemberId;
    }

    public String getNickName() {
        return NickName;
    }

    public String getPrice() {
        return Price;
    }

    public void setCarId(String carId) {
        CarId = carId;
    }

    public void setCarstype(String carstype) {
        Carstype = carstype;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setIsSkiiAuth(String isSkiiAuth) {
        IsSkiiAuth = isSkiiAuth;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setPrice(String price) {
        Price = price;
    }
}
