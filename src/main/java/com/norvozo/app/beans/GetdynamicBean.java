/*
 * Holds nine String properties of one record. Each can be read and written both as a public field
 * and through a getter and setter that only copy the value; there is no other logic.
 */
package com.norvozo.app.beans;

/**
 * Fields are public and capitalized, so code can bypass the accessors. Tools that go by field name
 * see keys like Content, while tools that go by accessors see content.
 */
public class GetdynamicBean {
    public String Content;
    public String CreateTime;
    public String Distance;
    public String ImageUrl;
    public String IsSkiiAuth;
    public String Job;
    public String Labels;
    public String Nickname;
    public String UserId;

    /**
     * All values start null and are returned as stored.
     */
    public String getContent() {
        return Content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDistance() {
        return Distance;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getIsSkiiAuth() {
        return IsSkiiAuth;
    }

    public String getJob() {
        return Job;
    }

    public String getLabels() {
        return Labels;
    }

    public String getNickname() {
        return Nickname;
    }

    public String getUserId() {
        return UserId;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setIsSkiiAuth(String isSkiiAuth) {
        IsSkiiAuth = isSkiiAuth;
    }

    public void setJob(String job) {
        Job = job;
    }

    public void setLabels(String labels) {
        Labels = labels;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
