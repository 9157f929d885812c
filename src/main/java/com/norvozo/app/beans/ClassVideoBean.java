/*
 * Holds one course video's descriptive and statistical fields, with a getter and a setter for each
 * and no logic beyond storing values. Every field is a String, including counts, price and
 * duration, so any arithmetic, formatting or sorting must parse them first. A null means the field
 * was never set. With no serialVersionUID declared, Java derives one from the class structure, so
 * adding, removing or retyping a field makes previously serialized instances fail to deserialize.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

/**
 * 课程视频bean
 */
public class ClassVideoBean implements Serializable {
    private String coinType;
    /**
     * Counts stored as strings compare as text: "9".compareTo("10") is positive, so a plain string
     * sort puts "10" before "9". Parse to a number before ordering by commentCount, likeCount or
     * playNumbers.
     */
    private String commentCount;
    private String cover;
    private String createTime;
    private String likeCount;
    /**
     * onShelves and published are strings rather than booleans, so any text is accepted and
     * callers must compare the exact values themselves.
     */
    private String onShelves;
    private String orderId;
    private String playNumbers;
    private String published;
    private String relationGroupCount;
    private String videoDesc;
    /**
     * Stored as the raw text given; no unit is fixed or converted here.
     */
    private String videoDuration;
    private String videoId;
    /**
     * Kept as text to avoid rounding in storage. Parsing it with new BigDecimal(videoPrice) keeps
     * the decimal digits exact, whereas Double.parseDouble can introduce binary rounding.
     */
    private String videoPrice;
    private String videoTitle;
    private String videoUrl;

    public String getCoinType() {
        return coinType;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getOnShelves() {
        return onShelves;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPlayNumbers() {
        return playNumbers;
    }

    public String getPublished() {
        return published;
    }

    public String getRelationGroupCount() {
        return relationGroupCount;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoPrice() {
        return videoPrice;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setOnShelves(String onShelves) {
        this.onShelves = onShelves;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPlayNumbers(String playNumbers) {
        this.playNumbers = playNumbers;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public void setRelationGroupCount(String relationGroupCount) {
        this.relationGroupCount = relationGroupCount;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoPrice(String videoPrice) {
        this.videoPrice = videoPrice;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
