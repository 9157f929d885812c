/*
 * Holds fourteen strings and one list of strings, each behind a plain getter and setter with no
 * checks or conversion. It is Serializable with no serialVersionUID, so Java derives the id from
 * the members, and the id changes when fields change. Only Bucketname has an initializer, and the
 * rest are null until set.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.List;

public class NewCommentServiceBean implements Serializable {

    private String Lon;
    private String Lat;
    private String Address;
    private String showOrder;
    /**
     * Starts as "", so getBucketname and toString show empty text rather than null before any set.
     */
    private String Bucketname = "";
    private String UserId;
    private String PartType;
    private String PartId;
    private String Orderid;
    private String Content;
    private String Flag;
    /**
     * Score, Flag and the coordinates Lon and Lat stay strings, and nothing here parses or
     * range-checks them.
     */
    private String Score;
    private String Spm;
    private String YBSign;
    /**
     * list is typed as List, so serializing this bean succeeds only if the list object assigned at
     * run time is itself serializable; otherwise writeObject throws NotSerializableException.
     */
    private List<String> list;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getBucketname() {
        return Bucketname;
    }

    public void setBucketname(String bucketname) {
        Bucketname = bucketname;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public List<String> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getList and toString.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    public String getLon() {
        return Lon;
    }

    public void setLon(String lon) {
        Lon = lon;
    }

    public String getOrderid() {
        return Orderid;
    }

    public void setOrderid(String orderid) {
        Orderid = orderid;
    }

    public String getPartId() {
        return PartId;
    }

    public void setPartId(String partId) {
        PartId = partId;
    }

    public String getPartType() {
        return PartType;
    }

    public void setPartType(String partType) {
        PartType = partType;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(String showOrder) {
        this.showOrder = showOrder;
    }

    public String getSpm() {
        return Spm;
    }

    public void setSpm(String spm) {
        Spm = spm;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getYBSign() {
        return YBSign;
    }

    public void setYBSign(String YBSign) {
        this.YBSign = YBSign;
    }

    @Override
    public String toString() {
        // Prints every field. list appears through its own toString, or as null when unset, and
        // YBSign is printed last although it is declared before list.
        return "NewCommentServiceBean{" +
                "Lon='" + Lon + '\'' +
                ", Lat='" + Lat + '\'' +
                ", Address='" + Address + '\'' +
                ", showOrder='" + showOrder + '\'' +
                ", Bucketname='" + Bucketname + '\'' +
                ", UserId='" + UserId + '\'' +
                ", PartType='" + PartType + '\'' +
                ", PartId='" + PartId + '\'' +
                ", Orderid='" + Orderid + '\'' +
                ", Content='" + Content + '\'' +
                ", Flag='" + Flag + '\'' +
                ", Score='" + Score + '\'' +
                ", Spm='" + Spm + '\'' +
                ", list=" + list +
                ", YBSign='" + YBSign + '\'' +
                '}';
    }
}
