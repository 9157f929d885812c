/*
 * Carries one comment as string fields with paired getters and setters, plus a multi-line toString
 * for logging. It is Serializable, so a whole item can be passed or stored as one object.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class CommentItem implements Serializable {
    private String DynamicId;
    private String FromUser;
    private String ToUser;
    /**
     * Createtime and CreateTime (declared further down) are separate fields with separate
     * accessors. Setting one never changes the other, so read the one the data source fills.
     */
    private String Createtime;
    private String Cotent;
    private String FromUserId;
    private String FromUserPhoto;
    private String FromUserJob;
    private String CommendId;
    private String IsSkiiAuth;
    /**
     * Kept as a String, so any arithmetic on it needs parsing by the caller, who must also cope
     * with null or non-numeric text.
     */
    private String price;
    private String coinType;

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    private String commentType;
    private String CreateTime;

    public String getCommendId() {
        return CommendId;
    }

    public String getCommentType() {
        return commentType;
    }

    public String getCotent() {
        return Cotent;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreatetime() {
        return Createtime;
    }

    public String getDynamicId() {
        return DynamicId;
    }

    public String getFromUser() {
        return FromUser;
    }

    public String getFromUserId() {
        return FromUserId;
    }

    public String getFromUserJob() {
        return FromUserJob;
    }

    public String getFromUserPhoto() {
        return FromUserPhoto;
    }

    /**
     * Held as text, not a boolean, so checks on it compare strings and must allow for null.
     */
    public String getIsSkiiAuth() {
        return IsSkiiAuth;
    }

    public String getPrice() {
        return price;
    }

    public String getToUser() {
        return ToUser;
    }

    public void setCommendId(String commendId) {
        CommendId = commendId;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public void setCotent(String cotent) {
        Cotent = cotent;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCreatetime(String createtime) {
        Createtime = createtime;
    }

    public void setDynamicId(String dynamicId) {
        DynamicId = dynamicId;
    }

    public void setFromUser(String fromUser) {
        FromUser = fromUser;
    }

    public void setFromUserId(String fromUserId) {
        FromUserId = fromUserId;
    }

    public void setFromUserJob(String fromUserJob) {
        FromUserJob = fromUserJob;
    }

    public void setFromUserPhoto(String fromUserPhoto) {
        FromUserPhoto = fromUserPhoto;
    }

    public void setIsSkiiAuth(String isSkiiAuth) {
        IsSkiiAuth = isSkiiAuth;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setToUser(String toUser) {
        ToUser = toUser;
    }

    /**
     * Each field after the first goes on its own line through the embedded newline, and a null
     * field prints as the text null inside quotes. coinType, commentType and CreateTime are not
     * included, so they never appear in this output.
     */
    @Override
    public String toString() {
        return "CommentItem{" +
                "DynamicId='" + DynamicId + '\'' +
                "\n, FromUser='" + FromUser + '\'' +
                "\n, ToUser='" + ToUser + '\'' +
                "\n, Createtime='" + Createtime + '\'' +
                "\n, Cotent='" + Cotent + '\'' +
                "\n, FromUserId='" + FromUserId + '\'' +
                "\n, FromUserPhoto='" + FromUserPhoto + '\'' +
                "\n, FromUserJob='" + FromUserJob + '\'' +
                "\n, CommendId='" + CommendId + '\'' +
                "\n, IsSkiiAuth='" + IsSkiiAuth + '\'' +
                "\n, price='" + price + '\'' +
                '}';
    }
}
