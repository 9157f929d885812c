/*
 * Holds one recipient row of a red packet as strings: the recipient's id, name and photo, the auth
 * values, the amount and the time. It is Serializable, so it can be written inside
 * RedPacketDetailBean's RedUser list when that bean is serialized.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class RedUserBean implements Serializable {
    private String ToUserId;
    private String IsSkillAuth;
    private String ToUser;
    private String ToUserPhoto;
    private String Money;
    private String Time;
    /**
     * Public as well as wrapped by getMemberAuth and setMemberAuth, so callers may read or write
     * it either way with the same effect.
     */
    public String memberAuth;

    public String getMemberAuth() {
        return memberAuth;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }

    public String getIsSkillAuth() {
        return IsSkillAuth;
    }

    public void setIsSkillAuth(String isSkillAuth) {
        IsSkillAuth = isSkillAuth;
    }

    public String getToUserId() {
        return ToUserId;
    }

    public void setToUserId(String toUserId) {
        ToUserId = toUserId;
    }

    public String getToUser() {
        return ToUser;
    }

    public void setToUser(String toUser) {
        ToUser = toUser;
    }

    public String getToUserPhoto() {
        return ToUserPhoto;
    }

    public void setToUserPhoto(String toUserPhoto) {
        ToUserPhoto = toUserPhoto;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    /**
     * Lists only ToUserId, ToUser, ToUserPhoto, Money and Time; IsSkillAuth and memberAuth do not
     * appear, and null fields print as null.
     */
    @Override
    public String toString() {
        return "RedUserBean{" +
                "ToUserId='" + ToUserId + '\'' +
                ", ToUser='" + ToUser + '\'' +
                ", ToUserPhoto='" + ToUserPhoto + '\'' +
                ", Money='" + Money + '\'' +
                ", Time='" + Time + '\'' +
                '}';
    }
}
