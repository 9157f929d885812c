/*
 * Holds one entry of a dynamic feed list as plain String fields: the post's text, image, address
 * and IDs, the poster's nickname, photo, job and counts, and flags such as IsCollect and
 * IsSkiiAuth. Every field is public and also has a getter and setter, so callers may use either
 * route and both see the same value. Nothing is parsed, checked or defaulted, so each field reads
 * null until it is set. toString builds a debug text from most of the fields.
 */
package com.norvozo.app.beans;

public class DynamicListBean {
    /**
     * Distance, counts and time are kept as Strings exactly as given, so any numeric use needs
     * parsing by the caller, and null or non-numeric text is not handled here.
     */
    public String Content;
    public String Nickname;
    public String Distance;
    public String DynamicId;
    public String Image;
    public String MemberId;
    public String Job;
    public String MemPhoto;
    public String SkillNum;
    public String TaskNum;
    public String Creattime;
    public String IsCollect;
    public String ContentId;

    public String getContentId() {
        return ContentId;
    }

    public void setContentId(String contentId) {
        ContentId = contentId;
    }

    public String getDynamicAddress() {
        return DynamicAddress;
    }

    public void setDynamicAddress(String dynamicAddress) {
        DynamicAddress = dynamicAddress;
    }

    public String getPartId() {
        return PartId;
    }

    public void setPartId(String partId) {
        PartId = partId;
    }

    /**
     * These fields are declared after their accessors, and field order in the class body has no
     * effect on how the getters and setters behave.
     */
    public String DynamicAddress;
    public String PartId;

    public String getIsSkiiAuth() {
        return IsSkiiAuth;
    }

    public void setIsSkiiAuth(String isSkiiAuth) {
        IsSkiiAuth = isSkiiAuth;
    }

    public String IsSkiiAuth;

    public String getIsCollect() {
        return IsCollect;
    }

    public void setIsCollect(String isCollect) {
        this.IsCollect = isCollect;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        this.Nickname = nickname;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        this.Distance = distance;
    }

    public String getDynamicId() {
        return DynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.DynamicId = dynamicId;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        this.MemberId = memberId;
    }

    public String getJob() {
        return Job;
    }

    public void setJob(String job) {
        this.Job = job;
    }

    public String getMemPhoto() {
        return MemPhoto;
    }

    public void setMemPhoto(String memPhoto) {
        this.MemPhoto = memPhoto;
    }

    public String getSkillNum() {
        return SkillNum;
    }

    public void setSkillNum(String skillNum) {
        this.SkillNum = skillNum;
    }

    public String getTaskNum() {
        return TaskNum;
    }

    public void setTaskNum(String taskNum) {
        this.TaskNum = taskNum;
    }

    public String getCreattime() {
        return Creattime;
    }

    public void setCreattime(String creattime) {
        this.Creattime = creattime;
    }


    /**
     * Title, like ContentId, can be set and read but is left out of the toString text, so a logged
     * bean does not show it.
     */
    public String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so an unset field prints as
        // Content='null' instead of throwing, and every value is wrapped in quotes, including null
        // ones.
        return "DynamicListBean{" +
                "Content='" + Content + '\'' +
                ", Nickname='" + Nickname + '\'' +
                ", Distance='" + Distance + '\'' +
                ", DynamicId='" + DynamicId + '\'' +
                ", Image='" + Image + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", Job='" + Job + '\'' +
                ", MemPhoto='" + MemPhoto + '\'' +
                ", SkillNum='" + SkillNum + '\'' +
                ", TaskNum='" + TaskNum + '\'' +
                ", Creattime='" + Creattime + '\'' +
                ", IsCollect='" + IsCollect + '\'' +
                ", DynamicAddress='" + DynamicAddress + '\'' +
                ", PartId='" + PartId + '\'' +
                ", IsSkiiAuth='" + IsSkiiAuth + '\'' +
                '}';
    }
}
