package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

/**
 * A chat: the user or group ID, its shown name and avatar, and its type, V2TIMConversation's
 * V2TIM_C2C (1) or V2TIM_GROUP (2).
 */
public class ChatInfo implements Serializable {
    private String id;
    private String chatName;
    private String faceUrl;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
