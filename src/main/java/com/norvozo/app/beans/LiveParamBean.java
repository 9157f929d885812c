/*
 * Collects settings for a live session as package-private fields with getters and setters:
 * streaming and channel identifiers, chatroomId, description, IsShow, start time,
 * chatroomCourseCount, price, label, screen type, image URL and group. No field has an
 * initializer, so every String starts null and chatroomCourseCount starts 0, and nothing is
 * validated. It implements Serializable, so an instance can go through Java object serialization.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class LiveParamBean implements Serializable {
    String liveStreaming;
    String channlName;
    String chatroomId;
    String descri;
    /**
     * IsShow is the only field named with a capital letter, and its accessors are getIsShow and
     * setIsShow.
     */
    String IsShow;
    String startTime;
    /**
     * As a primitive int it reads 0 until set, so an unset count cannot be told from a count of
     * zero.
     */
    int chatroomCourseCount;
    String openList;
    String price;
    String labelId;
    String labelName;
    String screenType;
    String imageurl;
    String groupId;
    
    public String getChannlName() {
        return channlName;
    }
    
    public int getChatroomCourseCount() {
        return chatroomCourseCount;
    }
    
    public String getChatroomId() {
        return chatroomId;
    }
    
    public String getDescri() {
        return descri;
    }
    
    public String getGroupId() {
        return groupId;
    }
    
    public String getImageurl() {
        return imageurl;
    }
    
    public String getIsShow() {
        return IsShow;
    }
    
    public String getLabelId() {
        return labelId;
    }
    
    public String getLabelName() {
        return labelName;
    }
    
    public String getLiveStreaming() {
        return liveStreaming;
    }
    
    public String getOpenList() {
        return openList;
    }
    
    public String getPrice() {
        return price;
    }
    
    public String getScreenType() {
        return screenType;
    }
    
    public String getStartTime() {
        return startTime;
    }
    
    public void setChannlName(String channlName) {
        this.channlName = channlName;
    }
    
    public void setChatroomCourseCount(int chatroomCourseCount) {
        this.chatroomCourseCount = chatroomCourseCount;
    }
    
    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }
    
    public void setDescri(String descri) {
        this.descri = descri;
    }
    
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
    
    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
    
    /**
     * Assigns IsShow without this., which works only because the parameter isShow differs from the
     * field in case.
     */
    public void setIsShow(String isShow) {
        IsShow = isShow;
    }
    
    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }
    
    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
    
    public void setLiveStreaming(String liveStreaming) {
        this.liveStreaming = liveStreaming;
    }
    
    public void setOpenList(String openList) {
        this.openList = openList;
    }
    
    public void setPrice(String price) {
        this.price = price;
    }
    
    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }
    
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
