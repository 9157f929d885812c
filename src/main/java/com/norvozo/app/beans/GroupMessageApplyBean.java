/*
 * Holds one application record of fourteen String fields, filled and read through plain getters
 * and setters, with a toString that renders most of them as text.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class GroupMessageApplyBean implements Serializable {


    /**
     * Field names are capitalized except memberAuth, while accessor names follow bean casing.
     * Tools that go by fields see Nickname, and tools that go by accessors see nickname.
     */
    private String Nickname;
    private String Photo;
    private String MemberId;
    private String Labels;
    private String ApplyTime;
    private String GroupName;
    private String ApplyId;
    private String GroupId;
    private String Phone;
    private String Status;
    /**
     * The only field with a default: it reads "0" until set, while every other field reads null.
     */
    private String IsSkiiAuth="0";
    private String Job;
    private String memberAuth;
    private String JoinReason;

    public String getApplyId() {
        return ApplyId;
    }

    public String getApplyTime() {
        return ApplyTime;
    }

    public String getGroupId() {
        return GroupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public String getIsSkiiAuth() {
        return IsSkiiAuth;
    }

    public String getJob() {
        return Job;
    }

    public String getJoinReason() {
        return JoinReason;
    }

    public String getLabels() {
        return Labels;
    }

    public String getMemberAuth() {
        return memberAuth;
    }

    public String getMemberId() {
        return MemberId;
    }

    public String getNickname() {
        return Nickname;
    }

    public String getPhone() {
        return Phone;
    }

    public String getPhoto() {
        return Photo;
    }

    public String getStatus() {
        return Status;
    }

    public void setApplyId(String applyId) {
        ApplyId = applyId;
    }

    public void setApplyTime(String applyTime) {
        ApplyTime = applyTime;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    /**
     * Accepts null, which replaces the "0" default.
     */
    public void setIsSkiiAuth(String isSkiiAuth) {
        IsSkiiAuth = isSkiiAuth;
    }

    public void setJob(String job) {
        Job = job;
    }

    public void setJoinReason(String joinReason) {
        JoinReason = joinReason;
    }

    public void setLabels(String labels) {
        Labels = labels;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setStatus(String status) {
        Status = status;
    }

    @Override
    public String toString() {
        // Writes ten fields in declaration order as Name='value', leaving out IsSkiiAuth, Job,
        // memberAuth and JoinReason. A null prints inside the quotes, so a missing Phone and the
        // text "null" both appear as Phone='null'.
        return "GroupMessageApplyBean{" +
                "Nickname='" + Nickname + '\'' +
                ", Photo='" + Photo + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", Labels='" + Labels + '\'' +
                ", ApplyTime='" + ApplyTime + '\'' +
                ", GroupName='" + GroupName + '\'' +
                ", ApplyId='" + ApplyId + '\'' +
                ", GroupId='" + GroupId + '\'' +
                ", Phone='" + Phone + '\'' +
                ", Status='" + Status + '\'' +
                '}';
    }
}
