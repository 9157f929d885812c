/*
 * Carries a comment listing on top of ParentBean. The data field holds a DataBean with a total
 * kept as text and an ArrayList of TaskComment entries. Each entry carries member fields, a
 * creation time, a comment id, a toUser, a score, content and a reply nickname. TaskComment and
 * DataBean are non-static inner classes, so plain Java code must build them through an enclosing
 * instance, as in bean.new DataBean(). commentList starts empty, but data starts null until
 * setData is called.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class TaskCommentBean extends ParentBean {


    /**
     * Null until setData, so check getData() before reaching getCommentList().
     */
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public class TaskComment {
        String nickName;

        String labels;
        String memberPhoto;
        String memberId;

        public String getMemberAuth() {
            return memberAuth;
        }

        public void setMemberAuth(String memberAuth) {
            this.memberAuth = memberAuth;
        }

        /**
         * Private, while the other fields here are package-private, so code outside the package
         * must use the accessors above it.
         */
        private String memberAuth;
        String createTime;
        String commentId;
        /**
         * A plain string, and nothing here ties it to any memberId value.
         */
        String toUser;
        String isSkiiAuth;
        /**
         * Spelled scroe, with accessors getScroe and setScroe, so any name-based mapping must use
         * this spelling.
         */
        String scroe;
        String content;
        String replyNickName;

        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberPhoto() {
            return memberPhoto;
        }

        public void setMemberPhoto(String memberPhoto) {
            this.memberPhoto = memberPhoto;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getToUser() {
            return toUser;
        }

        public void setToUser(String toUser) {
            this.toUser = toUser;
        }

        public String getIsSkiiAuth() {
            return isSkiiAuth;
        }

        public void setIsSkiiAuth(String isSkiiAuth) {
            this.isSkiiAuth = isSkiiAuth;
        }

        public String getScroe() {
            return scroe;
        }

        public void setScroe(String scroe) {
            this.scroe = scroe;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReplyNickName() {
            return replyNickName;
        }

        public void setReplyNickName(String replyNickName) {
            this.replyNickName = replyNickName;
        }

    }

    public class DataBean {

        public String getCommentTotle() {
            return commentTotle;
        }

        public void setCommentTotle(String commentTotle) {
            this.commentTotle = commentTotle;
        }

        /**
         * Kept as text and separate from commentList.size(), and nothing here keeps the two equal.
         */
        String commentTotle;

        /**
         * Returns the stored list itself, so adding to it changes this DataBean.
         */
        public ArrayList<TaskComment> getCommentList() {
            return commentList;
        }

        public void setCommentList(ArrayList<TaskComment> commentList) {
            this.commentList = commentList;
        }

        /**
         * Starts as an empty ArrayList, so a DataBean whose list was never set still iterates
         * cleanly. setCommentList can replace it with null.
         */
        ArrayList<TaskComment> commentList=new ArrayList<>();
    }
}
