/*
 * Holds a user's nickname and avatar image URL as a Serializable bean with plain getters and
 * setters; both fields stay null until set.
 */
package com.norvozo.app.im.entity;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    private String nickName;
    private String faceUrl;

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
