/*
 * Holds the fields describing one video: cover and video URLs, title, details and labels, sender
 * identity and time, plus recruitment and delivery-company references. It is a plain mutable
 * holder with a getter and setter per field and no checks. Unlike the neighbouring beans, it
 * neither extends ParentBean nor implements Serializable.
 */
package com.norvozo.app.beans;

public class PubVideoBean {

    /**
     * coverUrl : string
     * deliveryCompany : string
     * memberId : string
     * openScope : 0
     * pageType : 0
     * recruitId : string
     * recruitInfo : string
     * sendFullName : string
     * sendTime : string
     * sendUserAvatar : string
     * sendUserId : string
     * sendUserName : string
     * sendUserType : 0
     * videoDetails : string
     * videoId : string
     * videoLabels : string
     * videoTitle : string
     * videoUrl : string
     */

    private String coverUrl;
    private String deliveryCompany;
    private String memberId;
    /**
     * openScope and pageType are primitive ints, so they read as 0 when never set and cannot hold
     * null.
     */
    private int openScope;
    private int pageType;
    private String recruitId;
    private String recruitInfo;
    private String sendFullName;
    /**
     * sendTime is kept as an unparsed string; this class does not check its format.
     */
    private String sendTime;
    private String sendUserAvatar;
    private String sendUserId;
    private String sendUserName;
    /**
     * sendUserType is a boxed Integer and stays null until set, unlike openScope and pageType.
     * Callers that need an int must check for null first, because auto-unboxing a null Integer
     * throws NullPointerException.
     */
    private Integer sendUserType;
    private String videoDetails;
    private String videoId;
    /**
     * videoLabels is a single string, not a list; any splitting into individual labels happens
     * outside this class.
     */
    private String videoLabels;
    private String videoTitle;
    private String videoUrl;

    /**
     * Every getter here returns the field as stored with no defaulting, so any reference-typed
     * field left unset comes back as null.
     */
    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDeliveryCompany() {
        return deliveryCompany;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getOpenScope() {
        return openScope;
    }

    public int getPageType() {
        return pageType;
    }

    public String getRecruitId() {
        return recruitId;
    }

    public String getRecruitInfo() {
        return recruitInfo;
    }

    public String getSendFullName() {
        return sendFullName;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getSendUserAvatar() {
        return sendUserAvatar;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    /**
     * May return null; assigning the result straight to an int unboxes it and throws
     * NullPointerException when no type was set.
     */
    public Integer getSendUserType() {
        return sendUserType;
    }

    public String getVideoDetails() {
        return videoDetails;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoLabels() {
        return videoLabels;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDeliveryCompany(String deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOpenScope(int openScope) {
        this.openScope = openScope;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setRecruitId(String recruitId) {
        this.recruitId = recruitId;
    }

    public void setRecruitInfo(String recruitInfo) {
        this.recruitInfo = recruitInfo;
    }

    public void setSendFullName(String sendFullName) {
        this.sendFullName = sendFullName;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSendUserAvatar(String sendUserAvatar) {
        this.sendUserAvatar = sendUserAvatar;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public void setSendUserType(Integer sendUserType) {
        this.sendUserType = sendUserType;
    }

    public void setVideoDetails(String videoDetails) {
        this.videoDetails = videoDetails;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoLabels(String videoLabels) {
        this.videoLabels = videoLabels;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

}
