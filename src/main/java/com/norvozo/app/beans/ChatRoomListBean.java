/*
 * Describes one chat room entry in a list: its id and name, the host's nickname, photo and job, a
 * living type, and markers for purchase, ownership and skill. Each value has a plain getter and
 * setter, and no setter validates its input.
 */
package com.norvozo.app.beans;

public class ChatRoomListBean {
    private String job;

    private String chatroomName;

    /**
     * Purchase and ownership states are Strings, not booleans, so compare them with equals and
     * allow for null, which they hold until set.
     */
    private String buyed;

    /**
     * This field is a primitive, so an unset value reads as false rather than null.
     */
    private boolean skiller;

    private String chatroomId;

    private String livingType;

    private String ownChatroom;

    private String photo;

    private String nickname;

    private String cid;

    public void setJob(String job) {
        this.job = job;
    }

    public String getJob() {
        return this.job;
    }

    public void setChatroomName(String chatroomName) {
        this.chatroomName = chatroomName;
    }

    public String getChatroomName() {
        return this.chatroomName;
    }

    public void setBuyed(String buyed) {
        this.buyed = buyed;
    }

    public String getBuyed() {
        return this.buyed;
    }

    public void setSkiller(boolean skiller) {
        this.skiller = skiller;
    }

    /**
     * The getter is named isSkiller to follow the JavaBean getter form for a boolean property
     * called skiller.
     */
    public boolean isSkiller() {
        return this.skiller;
    }

    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    public String getChatroomId() {
        return this.chatroomId;
    }

    public void setLivingType(String livingType) {
        this.livingType = livingType;
    }

    public String getLivingType() {
        return this.livingType;
    }

    public void setOwnChatroom(String ownChatroom) {
        this.ownChatroom = ownChatroom;
    }

    public String getOwnChatroom() {
        return this.ownChatroom;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhoto() {
        return this.photo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return this.cid;
    }

}
