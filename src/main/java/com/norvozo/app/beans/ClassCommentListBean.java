/*
 * Models one entry in a course comment list, with nested types for the author (Member), an
 * optional purchase review (BuyCommentDto) and the Replies. Each reply names the replying user as
 * a ReMember and the user replied to as a ReToMember. Most top-level fields are public and also
 * have getters and setters, so code may read or write them either way with the same effect, and no
 * method validates or converts. ClassCommentDetailBean reuses Replies from here, so this class
 * defines the reply shape for both the list and the detail. With no serialVersionUID declared,
 * changing fields breaks deserializing previously stored instances.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程评论bean
 */

public class ClassCommentListBean implements Serializable {
    /**
     * isBuy is a String, not a boolean, so any text is accepted; its accessors are named getIsBuy
     * and setIsBuy rather than isBuy.
     */
    public String isBuy;
    public String commentId;

    public String content;

    /**
     * createTime is kept as the raw string that was set; no parsing or time-zone handling happens
     * here.
     */
    public String createTime;
    public String likeCount;
    public Member member;
    /**
     * type is stored unchecked, so any string, including null, is accepted.
     */
    public String type;
    public String courseId;
    public String courseName;
    /**
     * Held independently of replies, so it may not equal replies.size(). A "5" here with a
     * two-element list is possible because nothing here reconciles them.
     */
    public String replyCount;

    public BuyCommentDto buyCommentDto;

    /**
     * Defaults to false because it is a primitive; it cannot express "unknown" the way a null
     * String field can.
     */
    public boolean liked;

    /**
     * Elements are the inner Replies type, and creating one needs an enclosing instance, as
     * listBean.new Replies(). getReplies returns this same list, so changes made through it alter
     * the bean.
     */
    public ArrayList<Replies> replies;
    /**
     * Package-private rather than public, so outside com.norvozo.app.beans it is reachable only
     * through getChatroomId and setChatroomId.
     */
    String chatroomId;

    public String getChatroomId() {
        return chatroomId;
    }

    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }


    /**
     * A top-level expert, separate from Member.expert. The two are set independently and can hold
     * different values for the same comment.
     */
    private String expert;

    public String getExpert() {
        return expert;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }


    public BuyCommentDto getBuyCommentDto() {
        return buyCommentDto;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public Member getMember() {
        return member;
    }

    public ArrayList<Replies> getReplies() {
        return replies;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public String getType() {
        return type;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setBuyCommentDto(BuyCommentDto buyCommentDto) {
        this.buyCommentDto = buyCommentDto;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public void setReplies(ArrayList<Replies> replies) {
        this.replies = replies;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Same profile fields as ClassCommentDetailBean.Member but a distinct type, and here
     * memberAuth is private, so it changes only through setMemberAuth.
     */
    public class Member implements Serializable {
        private String memberId;
        private String photo;
        private String easemobId;
        private String memberName;
        private String memberType;

        private String memberAuth;
        private String expert;
        private String job;

        public String getEasemobId() {
            return easemobId;
        }

        public String getExpert() {
            return expert;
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

        public String getMemberName() {
            return memberName;
        }

        public String getMemberType() {
            return memberType;
        }

        public String getPhoto() {
            return photo;
        }

        public void setEasemobId(String easemobId) {
            this.easemobId = easemobId;
        }

        public void setExpert(String expert) {
            this.expert = expert;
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

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }


    /**
     * Mirrors ClassCommentDetailBean.BuyCommentDto field for field, but the two types are
     * unrelated, so values must be copied field by field to move between them.
     */
    public class BuyCommentDto implements Serializable {
        private String content;
        private String label;
        private String num;

        private String score;
        private String skillTitle;
        private String unit;
        /**
         * Public and exposed through accessors as well; getImgList returns this same list, which
         * is null until assigned.
         */
        public List<ImageListBean_comment> imgList;

        public String getContent() {
            return content;
        }

        public List<ImageListBean_comment> getImgList() {
            return imgList;
        }

        public String getLabel() {
            return label;
        }

        public String getNum() {
            return num;
        }

        public String getScore() {
            return score;
        }

        public String getSkillTitle() {
            return skillTitle;
        }

        public String getUnit() {
            return unit;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImgList(List<ImageListBean_comment> imgList) {
            this.imgList = imgList;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSkillTitle(String skillTitle) {
            this.skillTitle = skillTitle;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /**
     * One reply to a comment. Its commentId and replyId are independent strings, and nothing here
     * fills one from the other.
     */
    public class Replies implements Serializable {
        private String commentId;
        private String content;
        private String createTime;
        private String likeCount;
        /**
         * member and toMember are public, so they can be assigned directly or through setMember
         * and setToMember; both stay null until one of these is done.
         */
        public ReMember member;
        private String replyId;
        public ReToMember toMember;

        public String getCommentId() {
            return commentId;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLikeCount() {
            return likeCount;
        }

        /**
         * Returns the nested ReMember type, not the outer Member, so code that handles a comment's
         * author cannot take a reply's author without converting.
         */
        public ReMember getMember() {
            return member;
        }

        public String getReplyId() {
            return replyId;
        }

        public ReToMember getToMember() {
            return toMember;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public void setMember(ReMember member) {
            this.member = member;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

        public void setToMember(ReToMember toMember) {
            this.toMember = toMember;
        }
    }

    /**
     * Carries both memberId and id as separate fields. getId never falls back to memberId, so each
     * must be set on its own.
     */
    public class ReMember implements Serializable {
        private String memberId;
        private String photo;
        private String easemobId;
        private String memberName;
        private String memberType;
        private String expert;
        private String job;
        private String id;

        public String getEasemobId() {
            return easemobId;
        }

        public String getExpert() {
            return expert;
        }

        public String getId() {
            return id;
        }

        public String getJob() {
            return job;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberType() {
            return memberType;
        }

        public String getPhoto() {
            return photo;
        }

        public void setEasemobId(String easemobId) {
            this.easemobId = easemobId;
        }

        public void setExpert(String expert) {
            this.expert = expert;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }

    /**
     * Has the same fields as ReMember but is a separate type, so a ReMember instance cannot be
     * passed to setToMember; the caller must build a ReToMember.
     */
    public class ReToMember implements Serializable {
        private String memberId;
        private String photo;
        private String easemobId;
        private String memberName;
        private String memberType;

        private String expert;
        private String job;
        private String id;

        public String getEasemobId() {
            return easemobId;
        }

        public String getExpert() {
            return expert;
        }

        public String getId() {
            return id;
        }

        public String getJob() {
            return job;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberType() {
            return memberType;
        }

        public String getPhoto() {
            return photo;
        }

        public void setEasemobId(String easemobId) {
            this.easemobId = easemobId;
        }

        public void setExpert(String expert) {
            this.expert = expert;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
