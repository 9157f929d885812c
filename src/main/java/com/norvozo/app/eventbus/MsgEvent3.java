/*
 * Carries an int code, which starts at -1 unless given to the constructor, together with comment,
 * praise, price, picture and store values, each behind a getter and setter that only reads or
 * writes its own field. Two lists, commentItemsList and nums, start as empty ArrayLists, so their
 * getters return an empty list rather than null until replaced. Other references start as null,
 * except urlPhoto, which starts as an empty string.
 */
package com.norvozo.app.eventbus;

import com.norvozo.app.beans.CommentItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于发布技能后的状态更新广播
 */

public class MsgEvent3 {
    private int msg = -1;


    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public String getAuthId() {
        return AuthId;
    }

    public void setAuthId(String authId) {
        AuthId = authId;
    }

    private String AuthId;


    private int tabIndex;
    /**
     * Declared as Object, so a receiver must cast it to the type the sender stored; a wrong cast
     * fails only at the receiver.
     */
    private Object object;
    /**
     * Has the same value 203 as MsgEvent.eventType203 but is a separate constant, so changing one
     * does not change the other.
     */
    public static final int eventType203= 203;


    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private int position;

    public MsgEvent3() {
    }

    public MsgEvent3(int msg) {
        this.msg = msg;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    private String price;//价格

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * An int here, while MsgEvent keeps commentCount as a String. It starts at 0, so an unset
     * count reads as zero.
     */
    private int commentCount;//评论

    public String getAllCredentialsPicture() {
        return AllCredentialsPicture;
    }

    public void setAllCredentialsPicture(String allCredentialsPicture) {
        AllCredentialsPicture = allCredentialsPicture;
    }

    private String AllCredentialsPicture;//多图



    public String getStore_UserId() {
        return store_UserId;
    }

    public void setStore_UserId(String store_UserId) {
        this.store_UserId = store_UserId;
    }

    private String store_UserId;

    public boolean getComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    /**
     * Starts as false, so an event that never had this flag set reads as not successful.
     */
    private boolean comment;//点赞评论是否成功



    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    private String commentId;//评论Id

    public String getComment_Content() {
        return comment_Content;
    }

    public void setComment_Content(String comment_Content) {
        this.comment_Content = comment_Content;
    }

    private String comment_Content;//评论留言描述

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    /**
     * Starts at 0. This count and the praise flag below are set independently, so nothing keeps
     * them consistent.
     */
    private int praiseCount;//点赞人数

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    private boolean praise;

    public String getStore_Name() {
        return store_Name;
    }

    public String getComment_FromeUserId() {
        return comment_FromeUserId;
    }

    public void setComment_FromeUserId(String comment_FromeUserId) {
        this.comment_FromeUserId = comment_FromeUserId;
    }

    private String comment_FromeUserId;

    public String getComment_ToUserName() {
        return comment_ToUserName;
    }

    public void setComment_ToUserName(String comment_ToUserName) {
        this.comment_ToUserName = comment_ToUserName;
    }

    private String comment_ToUserName;

    public String getComment_FromeUserName() {
        return comment_FromeUserName;
    }

    public void setComment_FromeUserName(String comment_FromeUserName) {
        this.comment_FromeUserName = comment_FromeUserName;
    }

    private String comment_FromeUserName;
    public void setStore_Name(String store_Name) {
        this.store_Name = store_Name;
    }

    private String store_Name;

    public String getFrontCover() {
        return FrontCover;
    }

    public void setFrontCover(String frontCover) {
        FrontCover = frontCover;
    }


    private String FrontCover;
    public String getIsLike() {
        return IsLike;
    }

    public void setIsLike(String isLike) {
        IsLike = isLike;
    }

    private String IsLike;
    public String getUrlPhoto() {
        return urlPhoto;
    }

    public void setUrlPhoto(String urlPhoto) {
        this.urlPhoto = urlPhoto;
    }

    private String urlPhoto = "";
    public List<CommentItem> getCommentItemsList() {
        return commentItemsList;
    }

    public void setCommentItemsList(List<CommentItem> commentItemsList) {
        this.commentItemsList = commentItemsList;
    }

    /**
     * Because this list is created here, the getter returns null only after
     * setCommentItemsList(null). Otherwise callers get the shared list and can add to it directly.
     */
    private List<CommentItem> commentItemsList = new ArrayList<>();




    public List<String> getSkillPictures() {
        return skillPictures;
    }

    public void setSkillPictures(List<String> skillPictures) {
        this.skillPictures = skillPictures;
    }

    /**
     * Has no initializer, unlike nums below, so getSkillPictures() returns null until it is set.
     */
    private List<String>skillPictures;


    public List<String> getNums() {
        return nums;
    }

    public void setNums(List<String> nums) {
        this.nums = nums;
    }

    /**
     * The getter returns this same list object, so items a caller adds through getNums() stay in
     * the event.
     */
    private List<String> nums = new ArrayList<>();
}
