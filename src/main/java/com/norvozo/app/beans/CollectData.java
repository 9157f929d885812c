/*
 * Holds one collected item: plain String fields for its descriptive data, boxed Integer fields for
 * the collect identifiers, type, state and livingType, and a MemberFriend for the related member.
 * Each field has a getter and a setter and nothing is validated. CollectListBean.CollectListData
 * keeps a list of these objects.
 */
package com.norvozo.app.beans;

public class CollectData {
    private String activityMode;
    private String activityState;
    private String address;
    private String detailUrl;
    /**
     * distance and distanceMap are separate strings; neither is computed from the other or from
     * address.
     */
    private String distance;
    private String distanceMap;
    private String fileType;
    private String groupActivityId;
    private String imageUrl;
    private String price;
    private String pushState;
    private String startTime;
    private String content;
    private String title;
    private String videoUrl;
    /**
     * The collect identifiers are boxed Integers and can be null. Assigning getCollectId() to an
     * int unboxes it and throws NullPointerException when the value is null. Compare them with
     * equals, not ==: == checks references, so two Integer values of 1000 can be unequal, while
     * values from -128 to 127 come from a cache and happen to match.
     */
    private Integer collectId;
    private Integer collectMemberId;
    /**
     * collectType and collectTypeState are stored as given; no range or set of allowed values is
     * checked here.
     */
    private Integer collectType;
    private Integer collectTypeId;
    private Integer collectTypeState;

    /**
     * isDrop is a String rather than a boolean, with accessors named getIsDrop and setIsDrop.
     */
    private String isDrop;

    public String getIsDrop() {
        return isDrop;
    }

    public void setIsDrop(String isDrop) {
        this.isDrop = isDrop;
    }

    /**
     * Boxed like the collect fields, so the null-unboxing rule above applies to getLivingType as
     * well.
     */
    private Integer livingType;
    /**
     * Null until setMember is called, so check it before reading the related member's data.
     */
    private MemberFriend member;

    public String getActivityMode() {
        return activityMode;
    }

    public String getActivityState() {
        return activityState;
    }

    public String getAddress() {
        return address;
    }

    public Integer getCollectId() {
        return collectId;
    }

    public Integer getCollectMemberId() {
        return collectMemberId;
    }

    public Integer getCollectType() {
        return collectType;
    }

    public Integer getCollectTypeId() {
        return collectTypeId;
    }

    public Integer getCollectTypeState() {
        return collectTypeState;
    }

    public String getContent() {
        return content;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistanceMap() {
        return distanceMap;
    }

    public String getFileType() {
        return fileType;
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getLivingType() {
        return livingType;
    }

    public MemberFriend getMember() {
        return member;
    }

    public String getPrice() {
        return price;
    }

    public String getPushState() {
        return pushState;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setActivityMode(String activityMode) {
        this.activityMode = activityMode;
    }

    public void setActivityState(String activityState) {
        this.activityState = activityState;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCollectId(Integer collectId) {
        this.collectId = collectId;
    }

    public void setCollectMemberId(Integer collectMemberId) {
        this.collectMemberId = collectMemberId;
    }

    public void setCollectType(Integer collectType) {
        this.collectType = collectType;
    }

    public void setCollectTypeId(Integer collectTypeId) {
        this.collectTypeId = collectTypeId;
    }

    public void setCollectTypeState(Integer collectTypeState) {
        this.collectTypeState = collectTypeState;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceMap(String distanceMap) {
        this.distanceMap = distanceMap;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLivingType(Integer livingType) {
        this.livingType = livingType;
    }

    public void setMember(MemberFriend member) {
        this.member = member;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPushState(String pushState) {
        this.pushState = pushState;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
