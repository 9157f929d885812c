/*
 * Holds the details of one live session as plain mutable state: string fields for photos, names,
 * ids, pricing, chat room and channel, timing and capacity, plus a list of further live videos.
 * Each field is read and written through a paired accessor with no validation or conversion, so
 * numeric-looking values such as price or maxUsers stay strings. The initializers mean a freshly
 * built bean returns "0" from getIsPay, getIsAuth, getIsCollect and getAuditStatus, and an empty
 * string from getCoinType, getMemberId and getCollection, rather than null.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class PresertLiveDetailsBean implements Serializable {

    /**
     * Package-private fields like this one can also be read and written directly by other classes
     * in com.norvozo.app.beans, bypassing the accessors.
     */
    String isPay = "0";
    String bigMemPhoto;
    String memPhoto;
    String describle;
    String description;
    String price;
    String coinType = "";
    String chanelName;
    String chatroomId;
    String randomCode;
    String memberId = "";
    String job;
    String nickName;
    String owner;
    String bangId;
    String indexImage;
    String livingTime;
    String videoMid;
    String isAuth = "0";
    String maxUsers;
    String isCollect = "0";
    String collection = "";
    String auditStatus = "0";
    /**
     * Starts as an empty list, so getMoreLiveList returns non-null until setMoreLiveList is given
     * null. For Java serialization of a non-empty list to succeed, each LiveVideoBean.LiveVideo
     * element must itself be Serializable, or writing the bean throws NotSerializableException.
     */
    private ArrayList<LiveVideoBean.LiveVideo> moreLiveList = new ArrayList<>();

    public String getAuditStatus() {
         return auditStatus; 
     }
    public void setAuditStatus(String auditStatus) {
         this.auditStatus = auditStatus;
     }
    public String getBangId() {
         return bangId; 
     }
    public void setBangId(String bangId) {
         this.bangId = bangId;
     }
    public String getBigMemPhoto() {
         return bigMemPhoto; 
     }
    public void setBigMemPhoto(String bigMemPhoto) {
         this.bigMemPhoto = bigMemPhoto;
     }
    public String getChanelName() {
         return chanelName; 
     }
    public void setChanelName(String chanelName) {
         this.chanelName = chanelName;
     }
    public String getChatroomId() {
         return chatroomId; 
     }
    public void setChatroomId(String chatroomId) {
         this.chatroomId = chatroomId;
     }
    public String getCoinType() {
         return coinType; 
     }
    public void setCoinType(String coinType) {
         this.coinType = coinType;
     }
    public String getCollection() {
        return collection; 
    }
    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getDescrible() {
        return describle; 
    }
    public void setDescrible(String describle) {
        this.describle = describle;
    }

    /**
     * describle and description are separate fields; setting one leaves the other unchanged.
     */
    public String getDescription() {
        return description; 
    }
    public void setDescription(String description) {
        this.description = description;
    }

    public String getIndexImage() {
         return indexImage; 
     }
    public void setIndexImage(String indexImage) {
         this.indexImage = indexImage;
     }

    public String getIsAuth() {
         return isAuth; 
     }
    public void setIsAuth(String isAuth) {
         this.isAuth = isAuth;
     }

    public String getIsCollect() {
         return isCollect; 
     }
    public void setIsCollect(String isCollect) {
         this.isCollect = isCollect;
     }

    public String getIsPay() {
         return isPay; 
     }
    public void setIsPay(String isPay) {
         this.isPay = isPay;
     }

    public String getJob() {
         return job; 
     }
    public void setJob(String job) {
         this.job = job;
     }

    public String getLivingTime() {
         return livingTime; 
     }
    public void setLivingTime(String livingTime) {
         this.livingTime = livingTime;
     }

    public String getMaxUsers() {
         return maxUsers; 
     }
    public void setMaxUsers(String maxUsers) {
         this.maxUsers = maxUsers;
     }

    public String getMemPhoto() {
        return memPhoto; 
    }
    public void setMemPhoto(String memPhoto) {
        this.memPhoto = memPhoto;
    }

    public String getMemberId() {
         return memberId; 
     }
    public void setMemberId(String memberId) {
         this.memberId = memberId;
     }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean.
     */
    public ArrayList<LiveVideoBean.LiveVideo> getMoreLiveList() {
         return moreLiveList; 
     }
    /**
     * Stores the reference as given, so later changes the caller makes to that list show through
     * this bean.
     */
    public void setMoreLiveList(ArrayList<LiveVideoBean.LiveVideo> moreLiveList) {
         this.moreLiveList = moreLiveList;
     }

    public String getNickName() {
         return nickName; 
     }
    public void setNickName(String nickName) {
         this.nickName = nickName;
     }

    public String getOwner() {
         return owner; 
     }
    public void setOwner(String owner) {
         this.owner = owner;
     }

    /**
     * Price is kept as the raw string; any arithmetic needs the caller to parse it and handle null
     * or non-numeric text.
     */
    public String getPrice() {
         return price; 
     }
    public void setPrice(String price) {
         this.price = price;
     }

    public String getRandomCode() {
        return randomCode; 
    }
    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    public String getVideoMid() {
         return videoMid; 
     }
    public void setVideoMid(String videoMid) {
         this.videoMid = videoMid;
     }
}
