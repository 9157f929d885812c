/*
 * Holds one item of a service list as a plain data object whose getters and setters only return or
 * assign one field each. Every value is a String, including Distance and SellNum, so callers parse
 * it themselves.
 */
package com.norvozo.app.beans;

/**
 * 服务列表的实体bean
 */
public class SeviceListBean {

    public String Address;
    public String Distance;
    public String IsSkiiAuth;
    /**
     * The only private field, so outside code reaches MemPhoto only through its getter and setter,
     * while the other fields can also be assigned directly.
     */
    private String MemPhoto;
    public String PartId;
    public String SellNum;
    public String Title;
    public String Image;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String Distance) {
        this.Distance = Distance;
    }

    public String getIsSkiiAuth() {
        return IsSkiiAuth;
    }

    public void setIsSkiiAuth(String IsSkiiAuth) {
        this.IsSkiiAuth = IsSkiiAuth;
    }

    public String getMemPhoto() {
        return MemPhoto;
    }

    public void setMemPhoto(String MemPhoto) {
        this.MemPhoto = MemPhoto;
    }

    public String getPartId() {
        return PartId;
    }

    public void setPartId(String PartId) {
        this.PartId = PartId;
    }

    public String getSellNum() {
        return SellNum;
    }

    public void setSellNum(String SellNum) {
        this.SellNum = SellNum;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }
}
