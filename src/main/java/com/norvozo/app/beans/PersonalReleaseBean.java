/*
 * Holds one released item together with its order state: ids, title, description, price and unit,
 * image link, status and process values, order number, pay price, order status, end time, an
 * overtime flag and a count, all as Strings. The accessors only read and assign, and toString
 * prints every field.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class PersonalReleaseBean implements Serializable{

    private String PartId;
    private String PartType;
    private String Title;
    private String Describe;
    /**
     * Price and PayPrice are separate text values; nothing here computes one from the other or
     * checks that they are numeric.
     */
    private String Price;
    private String Unit;
    /**
     * The field is spelled Imageurl while its accessors and the toString label use ImageUrl, so
     * the property seen from outside is imageUrl.
     */
    private String Imageurl;
    private String Status;
    private String Process;
    private String OrderNo;
    private String PayPrice;
    private String OrderStatus;
    private String EndTime;
    /**
     * Kept as a String flag; nothing in this class computes it from EndTime.
     */
    private String IsOverTime;
    private String Count;

    public String getPartId() {
        return PartId;
    }

    public void setPartId(String PartId) {
        this.PartId = PartId;
    }

    public String getPartType() {
        return PartType;
    }

    public void setPartType(String PartType) {
        this.PartType = PartType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String Describe) {
        this.Describe = Describe;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public String getImageUrl() {
        return Imageurl;
    }

    public void setImageUrl(String ImageUrl) {
        this.Imageurl = ImageUrl;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getProcess() {
        return Process;
    }

    public void setProcess(String Process) {
        this.Process = Process;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(String PayPrice) {
        this.PayPrice = PayPrice;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getIsOverTime() {
        return IsOverTime;
    }

    public void setIsOverTime(String IsOverTime) {
        this.IsOverTime = IsOverTime;
    }

    public String getCount() {
        return Count;
    }

    /**
     * Unlike the other setters, the parameter name differs from the field, so the field is
     * assigned without this.
     */
    public void setCount(String count) {
        Count = count;
    }

    /**
     * Joins every field in declaration order, each wrapped in single quotes; a null field prints
     * as null and quotes inside values are not escaped, so a null Title gives Title='null'.
     */
    @Override
    public String toString() {
        return "PersonalReleaseBean{" +
                "PartId='" + PartId + '\'' +
                ", PartType='" + PartType + '\'' +
                ", Title='" + Title + '\'' +
                ", Describe='" + Describe + '\'' +
                ", Price='" + Price + '\'' +
                ", Unit='" + Unit + '\'' +
                ", ImageUrl='" + Imageurl + '\'' +
                ", Status='" + Status + '\'' +
                ", Process='" + Process + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", PayPrice='" + PayPrice + '\'' +
                ", OrderStatus='" + OrderStatus + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", IsOverTime='" + IsOverTime + '\'' +
                ", Count='" + Count + '\'' +
                '}';
    }
}
