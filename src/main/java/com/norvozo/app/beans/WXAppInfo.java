/*
 * Carries the string parameters of one incoming event, such as page, share, member and invite
 * identifiers, as a serializable object. The eleven fields all start null and are read and written
 * through plain accessors.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

/**
 * Fields are package-private, so classes in com.norvozo.app.beans can read and write them without
 * the accessors.
 */
public class WXAppInfo implements Serializable {
    /**
     * Kept as a string, so the codes must be matched as text, for example "1" and not the number
     * 1.
     */
    String eventType; //2是刷新token 1是跳转小程序页面
    String inviteCode;
    String isJoinGroup;
    String isSkillAuth;
    String language;
    String liveStatus;
    String memberId;
    String pageId;
    String shareId;
    /**
     * shareId and shareMemberId are separate fields, so each one must be set on its own; setting
     * one leaves the other null.
     */
    String shareMemberId;
    String url;

    public String getEventType() {
        return eventType;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getIsJoinGroup() {
        return isJoinGroup;
    }

    public String getIsSkillAuth() {
        return isSkillAuth;
    }

    public String getLanguage() {
        return language;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getPageId() {
        return pageId;
    }

    public String getShareId() {
        return shareId;
    }

    public String getShareMemberId() {
        return shareMemberId;
    }

    public String getUrl() {
        return url;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsJoinGroup(String isJoinGroup) {
        this.isJoinGroup = isJoinGroup;
    }

    public void setIsSkillAuth(String isSkillAuth) {
        this.isSkillAuth = isSkillAuth;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public void setShareMemberId(String shareMemberId) {
        this.shareMemberId = shareMemberId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
