/*
 * Holds one member's profile fields on top of whatever ParentBean supplies: an id, a nickname, a
 * photo, a job and two authorisation values, each with a getter and a setter.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

/**
 * 课程购买列表bean
 */
public class ClassesPurchasedListBean extends ParentBean implements Serializable {
    /**
     * isSkillAuth is a String, not a boolean, so any text is stored as given.
     */
    public String isSkillAuth;
    public String job;
    /**
     * The only private field; the other five are public and can be assigned directly as well as
     * through their setters.
     */
    private String memberAuth;
    public String memberId;
    public String nickName;
    public String photo;

    public String getIsSkillAuth() {
        return isSkillAuth;
    }

    public String getJob() {
        return job;
    }

    public String getMemberAuth() {
        return memberAuth;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setIsSkillAuth(String isSkillAuth) {
        this.isSkillAuth = isSkillAuth;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
