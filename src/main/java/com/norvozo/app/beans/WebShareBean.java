/*
 * Carries what a share action needs: share type and its id, title, link, group id and activity
 * status, all as strings that are null until set.
 */
package com.norvozo.app.beans;

public class WebShareBean {
    // shareType：  10 发布信息，20动态 , 30 技能, 50任务活动, 60 组队, 80招聘
    String activityStatus; //活动状态 (有:1, 没有:0)
    /**
     * Private, unlike the other fields, which are package-private, so other classes in this
     * package can read the rest directly but reach groupId only through getGroupId and setGroupId.
     */
    private String groupId; //群id
    String linkUrl; //分享链接地址
    String shareTitle; //分享标题
    /**
     * Held as text, so the type codes listed above are matched as strings such as "20", not as
     * numbers.
     */
    String shareType; // 分享类型
    String shareTypeId; //分享类型id

    public String getActivityStatus() {
        return activityStatus;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareType() {
        return shareType;
    }

    public String getShareTypeId() {
        return shareTypeId;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setShareTypeId(String shareTypeId) {
        this.shareTypeId = shareTypeId;
    }


}
