/*
 * Describes one live broadcast's details: host fields (memberId, nickName, memPhoto, job, isAuth),
 * room fields (chatroomId, chanelName, bangId), pricing (price, coinType, isPay), a list of
 * VideoListBean entries and a list of related LiveVideoBean.LiveVideo items. Many fields start
 * with a default ("" for most text, "0" for previewed and isCollect, "1" for isAuth, empty lists),
 * so a fresh instance returns those values, while the rest return null. Several accessor names
 * differ in case from their fields, such as getBackimage for backImage, getEaseid for easeId and
 * getNickname for nickName.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveDetailsBean implements Serializable {
    
    public String getBackimage() {
        return backImage;
    }
    
    public String getBangId() {
        return bangId;
    }
    
    public String getBroadcastTime() {
        return broadCastTime;
    }
    
    public String getChanelName() {
        return chanelName;
    }
    
    public String getChatroomId() {
        return chatroomId;
    }
    
    public String getCoinType() {
        return coinType;
    }
    
    public String getCollection() {
        return collection;
    }
    
    public String getCount() {
        return count;
    }
    
    public String getDescrible() {
        return describle;
    }
    
    public String getEaseid() {
        return easeId;
    }
    
    public String getIndeximage() {
        return indexImage;
    }
    
    public String getIsCollect() {
        return isCollect;
    }
    
    public String getIsPay() {
        return isPay;
    }
    
    public String getIsauth() {
        return isAuth;
    }
    
    public String getJob() {
        return job;
    }
    
    public String getMemPhoto() {
        return memPhoto;
    }
    
    public String getMemberId() {
        return memberId;
    }
    
    /**
     * Returns the bean's own list, not a copy, so a caller that adds to it changes this bean.
     */
    public ArrayList<LiveVideoBean.LiveVideo> getMoreLiveList() {
        return moreLiveList;
    }
    
    public String getNickname() {
        return nickName;
    }
    
    public String getPreviewed() {
        return previewed;
    }
    
    public String getPrice() {
        return price;
    }
    
    public String getRandomCode() {
        return randomCode;
    }
    
    /**
     * Returns the stored list directly, which starts as an empty ArrayList but can be null or any
     * List after setVideolist.
     */
    public List<VideoListBean> getVideolist() {
        return videoList;
    }
    
    public void setBackimage(String backImage) {
        this.backImage = backImage;
    }
    
    public void setBangId(String bangId) {
        this.bangId = bangId;
    }
    
    /**
     * Writes broadCastTime, whose capital C is not in the accessor names.
     */
    public void setBroadcastTime(String broadCastTime) {
        this.broadCastTime = broadCastTime;
    }
    
    public void setChanelName(String chanelName) {
        this.chanelName = chanelName;
    }
    
    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }
    
    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }
    
    public void setCollection(String collection) {
        this.collection = collection;
    }
    
    public void setCount(String count) {
        this.count = count;
    }
    
    public void setDescrible(String describle) {
        this.describle = describle;
    }
    
    
    public void setEaseid(String easeId) {
        this.easeId = easeId;
    }
    
    public void setIndeximage(String indexImage) {
        this.indexImage = indexImage;
    }
    
    
    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }
    
    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }
    
    public void setIsauth(String isAuth) {
        this.isAuth = isAuth;
    }
    
    public void setJob(String job) {
        this.job = job;
    }
    
    public void setMemPhoto(String memPhoto) {
        this.memPhoto = memPhoto;
    }
    
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
    
    public void setMoreLiveList(ArrayList<LiveVideoBean.LiveVideo> moreLiveList) {
        this.moreLiveList = moreLiveList;
    }
    
    public void setNickname(String nickName) {
        this.nickName = nickName;
    }
    
    public void setPreviewed(String previewed) {
        this.previewed = previewed;
    }
    
    public void setPrice(String price) {
        this.price = price;
    }
    
    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }
    
    public void setVideolist(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }
    
    @Override
    public String toString() {
        // Prints only nine fields (bangId, chanelName, chatroomId, count, describle, job,
        // memPhoto, nickName, price) under the label LiveDetailsData with capitalised keys;
        // chatroomId, count and price are unquoted, and a null prints as null, so bangId "7" gives
        // LiveDetailsData{BangId='7', ...}.
        return "LiveDetailsData{" + "BangId='" + bangId + '\'' + ", ChanelName='" + chanelName + '\'' + ", ChatroomId=" + chatroomId + ", Count=" + count + ", Describle='" + describle + '\'' + ", Job='" + job + '\'' + ", MemPhoto='" + memPhoto + '\'' + ", Nickname='" + nickName + '\'' + ", Price=" + price + '}';
    }
    
    private String describle = "";
    private String job;
    private String memberId;
    private String easeId = "";
    /**
     * Defaults to "1", so a bean never given an auth value returns "1" from getIsauth, not null or
     * "0".
     */
    private String isAuth = "1";
    private String indexImage = "";
    private String backImage = "";
    private String chatroomId;
    /**
     * previewed and isCollect both start as "0".
     */
    private String previewed = "0";
    private String isCollect = "0";
    private String bangId;
    private List<VideoListBean> videoList = new ArrayList<>();
    /**
     * count, isPay and price have no default and start null, while describle, collection and
     * coinType start as "".
     */
    private String count;
    private String isPay;
    private String randomCode = "";
    private String collection = "";
    private String price;
    private String chanelName;
    private String memPhoto;
    private String nickName;
    private String coinType = "";
    private String broadCastTime = "";
    
    //相关直播
    private ArrayList<LiveVideoBean.LiveVideo> moreLiveList = new ArrayList<>();
}
