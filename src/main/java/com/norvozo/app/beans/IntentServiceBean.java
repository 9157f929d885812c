/*
 * Groups many values into one serializable object: text, address and Lat/Lon strings, topic and
 * notice strings, state flags, ids, media references (image items, picked LocalMedia entries,
 * selected paths, audio and video strings) and a share type. Callers fill it through setters and
 * read it back through getters, and no method checks or transforms a value. Two accessor pairs
 * reach the same selectList field. selectPath is the only reference field that starts non-null.
 */
package com.norvozo.app.beans;

import com.norvozo.app.multiphoto.ImageItem;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntentServiceBean implements Serializable {
    private String Address;
    private String atTopic;
    private String audioUrl;
    private String Bucketname;
    private List<ImageItem> imageItems;
    /**
     * Read and written by two accessor pairs, getSelectList/setSelectList and
     * getImageItems1/setImageItems1. Whatever either setter stores is what both getters return.
     */
    private List<LocalMedia> selectList;
    /**
     * Lat and Lon are kept as strings, so no numeric range or format is enforced here; callers
     * must parse them to get numbers.
     */
    private String Lat;
    private String Lon;
    private String noticeData;
    /**
     * openState and privateState are free-form strings, and nothing in this class limits them to
     * particular values.
     */
    private String openState;
    private String PartId;
    private String privateState;
    private String Text;
    private String topicData;
    private String topicNoticeData;
    private String TypeId;
    private String UserId;
    private String groupId;

    private String labelId;
    private String audioTime;
    private String videoScreenshot;
    private String videoUri;
    /**
     * A primitive int, so an unset share type reads as 0 rather than null.
     */
    private int shareType;

    /**
     * Starts as an empty ArrayList, so getSelectPath returns a list unless setSelectPath has
     * stored null. The setter keeps the caller's list reference instead of copying it.
     */
    List<String> selectPath=new ArrayList<>();

    public String getAddress() {
        return Address;
    }

    public String getAtTopic() {
        return atTopic;
    }

    public String getAudioTime() {
        return audioTime;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getBucketname() {
        return Bucketname;
    }

    public String getGroupId() {
        return groupId;
    }

    public List<ImageItem> getImageItems() {
        return imageItems;
    }

    /**
     * Returns selectList, the same list as getSelectList, not the imageItems list.
     */
    public List<LocalMedia> getImageItems1() {
        return selectList;
    }
    public String getLabelId() {
        return labelId;
    }

    public String getLat() {
        return Lat;
    }

    public String getLon() {
        return Lon;
    }

    public String getNoticeData() {
        return noticeData;
    }

    public String getOpenState() {
        return openState;
    }

    public String getPartId() {
        return PartId;
    }

    public String getPrivateState() {
        return privateState;
    }

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public List<String> getSelectPath() {
        return selectPath;
    }

    public int getShareType() {
        return shareType;
    }

    public String getText() {
        return Text;
    }

    public String getTopicData() {
        return topicData;
    }

    public String getTopicNoticeData() {
        return topicNoticeData;
    }

    public String getTypeId() {
        return TypeId;
    }

    public String getUserId() {
        return UserId;
    }

    public String getVideoScreenshot() {
        return videoScreenshot;
    }

    public String getVideoUri() {
        return videoUri;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAtTopic(String atTopic) {
        this.atTopic = atTopic;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setBucketname(String bucketname) {
        Bucketname = bucketname;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setImageItems(List<ImageItem> imageItems) {
        this.imageItems = imageItems;
    }

    /**
     * Overwrites selectList, so it replaces whatever setSelectList stored, and setSelectList
     * replaces what this stores.
     */
    public void setImageItems1(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }
    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public void setLon(String lon) {
        Lon = lon;
    }

    public void setNoticeData(String noticeData) {
        this.noticeData = noticeData;
    }

    public void setOpenState(String openState) {
        this.openState = openState;
    }

    public void setPartId(String partId) {
        PartId = partId;
    }

    public void setPrivateState(String privateState) {
        this.privateState = privateState;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }

    public void setSelectPath(List<String> selectPath) {
        this.selectPath = selectPath;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setText(String text) {
        Text = text;
    }

    public void setTopicData(String topicData) {
        this.topicData = topicData;
    }

    public void setTopicNoticeData(String topicNoticeData) {
        this.topicNoticeData = topicNoticeData;
    }

    public void setTypeId(String typeId) {
        TypeId = typeId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setVideoScreenshot(String videoScreenshot) {
        this.videoScreenshot = videoScreenshot;
    }

    public void setVideoUri(String videoUri) {
        this.videoUri = videoUri;
    }
}
