/*
 * Carries a user's nickname, phone, id, photo and skill-auth flag as strings, serializable so it
 * can be passed whole. The toString output lists phone, id, nickname and photo but leaves out
 * IsSkiiAuth.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class UsersInfoBean implements Serializable {
    private String Nickname;
    private String Phone;
    private String UserId;

    /**
     * The only field with a default: getIsSkiiAuth returns "" rather than null until set, while
     * the other getters return null.
     */
    private String IsSkiiAuth = "";


    /**
     * 用户头像
     */
    private String UserPhoto;

    public String getIsSkiiAuth() {
        return IsSkiiAuth;
    }

    public String getNickname() {
        return Nickname;
    }

    public String getPhone() {
        return Phone;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserPhoto() {
        return UserPhoto;
    }

    public void setIsSkiiAuth(String isSkiiAuth) {
        IsSkiiAuth = isSkiiAuth;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserPhoto(String userPhoto) {
        UserPhoto = userPhoto;
    }

    @Override
    public String toString() {
        return "UsersInfoBean [Phone=" + Phone + ", UserId=" + UserId
                + ", Nickname=" + Nickname + ", UserPhoto="
                + UserPhoto + "]";
    }

}
