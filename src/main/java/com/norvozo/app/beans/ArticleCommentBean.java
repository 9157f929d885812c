/*
 * Holds a list of article comments on a ParentBean subclass, where each comment can carry nested
 * replies of the same type in its childList, forming a tree. Each comment records ids, type,
 * content, date, author details, price and coin type, and a target member.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class ArticleCommentBean extends ParentBean {

    /**
     * Starts as an empty list, so getData returns non-null unless setData passes null.
     */
    ArrayList<ArticleComment> data = new ArrayList<>();

    public ArrayList<ArticleComment> getData() {
        return data;
    }

    public void setData(ArrayList<ArticleComment> data) {
        this.data = data;
    }

    /**
     * Inner class that refers to itself through childList; walking replies means recursing into
     * getChildList of each child, and depth is bounded only by the data.
     */
    public class ArticleComment {

        /**
         * Starts empty, so a comment without replies gives an empty list, not null, unless
         * setChildList replaces it.
         */
        ArrayList<ArticleComment> childList = new ArrayList<>();

        String coinType;

        String commentId;

        String commentType;

        String content;

        String dateString;

        /**
         * The only private field in ArticleComment; the rest are package-private and reachable
         * from other classes in com.norvozo.app.beans without accessors.
         */
        private String memberAuth;

        String memberId;

        String nickName;

        String photo;

        /**
         * Amount kept as a string alongside coinType; nothing here parses or validates it.
         */
        String price;

        /**
         * toMemberId and toMemberName are independent of memberId and nickName, and stay null
         * unless their setters are called.
         */
        String toMemberId;

        String toMemberName;

        String userAuth;

        public ArrayList<ArticleComment> getChildList() {
            return childList;
        }

        public String getCoinType() {
            return coinType;
        }

        public String getCommentId() {
            return commentId;
        }

        public String getCommentType() {
            return commentType;
        }

        public String getContent() {
            return content;
        }

        public String getDateString() {
            return dateString;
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

        public String getPrice() {
            return price;
        }

        public String getToMemberId() {
            return toMemberId;
        }

        public String getToMemberName() {
            return toMemberName;
        }

        public String getUserAuth() {
            return userAuth;
        }

        public void setChildList(ArrayList<ArticleComment> childList) {
            this.childList = childList;
        }

        public void setCoinType(String coinType) {
            this.coinType = coinType;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public void setCommentType(String commentType) {
            this.commentType = commentType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDateString(String dateString) {
            this.dateString = dateString;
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

        public void setPrice(String price) {
            this.price = price;
        }

        public void setToMemberId(String toMemberId) {
            this.toMemberId = toMemberId;
        }

        public void setToMemberName(String toMemberName) {
            this.toMemberName = toMemberName;
        }

        public void setUserAuth(String userAuth) {
            this.userAuth = userAuth;
        }
    }

}
