/*
 * Holds the data for one course comment in detail view: the comment's text and counters, its
 * author as a Member, an optional BuyCommentDto, and its replies. Each field is a plain field with
 * a getter and a setter, and no method checks or converts anything. Values are stored exactly as
 * set, and an unset field stays null (false for liked). The replies use
 * ClassCommentListBean.Replies, so the detail and list beans share one reply type, and a change to
 * that class affects both. No serialVersionUID is declared, so Java derives one from the class
 * structure, and adding or removing a field makes previously serialized instances fail to
 * deserialize.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程评论详情bean
 */

public class ClassCommentDetailBean extends ParentBean implements Serializable {
    private String commentId;
    private String courseId;
    private String content;
    private Member member;
    private String createTime;
    /**
     * The counters are kept as text, not numbers, so callers must parse them themselves, for
     * example Integer.parseInt(likeCount), and must handle null or non-numeric text. Nothing here
     * keeps likeCount in step with liked.
     */
    private String likeCount;
    /**
     * replyCount is stored apart from replies and is never derived from it, so it can differ from
     * replies.size(). A count of "12" can sit next to a list holding only 3 replies, and nothing
     * in this class makes the two agree.
     */
    private String replyCount;
    /**
     * A primitive boolean, so it reads false until setLiked(true) is called, even when the rest of
     * the bean is empty.
     */
    private boolean liked;
    /**
     * The field is typed as ArrayList rather than List, so setReplies accepts only an ArrayList,
     * and the elements are the list bean's nested Replies type.
     */
    private ArrayList<ClassCommentListBean.Replies> replies;
    /**
     * bought is free text rather than a boolean, so any string is accepted and callers must
     * compare its contents themselves.
     */
    private String bought;
    private String courseName;
    /**
     * partId and price are held as unparsed strings, like the counters above, with no format
     * enforced.
     */
    private String partId;
    private String price;

    /**
     * Stays null until setBuyCommentDto is called, so callers must null-check it before reading
     * content, score or imgList.
     */
    private BuyCommentDto buyCommentDto;

    public String getBought() {
        return bought;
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

    public String getLikeCount() {
        return likeCount;
    }

    public Member getMember() {
        return member;
    }

    public String getPartId() {
        return partId;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing through it changes
     * this bean's replies. It returns null if setReplies was never called.
     */
    public ArrayList<ClassCommentListBean.Replies> getReplies() {
        return replies;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setBought(String bought) {
        this.bought = bought;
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

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReplies(ArrayList<ClassCommentListBean.Replies> replies) {
        this.replies = replies;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    /**
     * As a non-static inner class, a Member can only be created with an enclosing bean, as
     * detailBean.new Member(). Serializing a Member also serializes that enclosing bean through
     * the hidden outer reference.
     */
    public class Member implements Serializable {
        private String memberId;
        private String photo;
        private String easemobId;
        private String memberName;
        private String memberType;

        /**
         * Package-private, unlike the other Member fields, so any class in com.norvozo.app.beans
         * can write memberAuth directly without the setter, with the same effect.
         */
        String memberAuth;

        public String getMemberAuth() {
            return memberAuth;
        }

        public void setMemberAuth(String memberAuth) {
            this.memberAuth = memberAuth;
        }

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

    public class ToMember {
        private String memberId;
        private String photo;
        private String easemobId;
        private String memberName;
        private String memberType;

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

    public class Members {
        private String memberId;
        private String photo;
        private String easemobId;
        private String memberName;
        private String memberType;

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
     * A separate type from ClassCommentListBean.BuyCommentDto even though the fields match, so an
     * instance of one cannot be assigned to a field of the other. It too needs an enclosing bean
     * to be created: detailBean.new BuyCommentDto().
     */
    public class BuyCommentDto implements Serializable {
        private String content;
        private String label;
        private String num;

        /**
         * score and num are strings, so a value such as "4.5" must be parsed before any arithmetic
         * or comparison.
         */
        private String score;
        private String skillTitle;
        private String unit;
        /**
         * Public as well as exposed through accessors, so the list can be replaced directly.
         * getImgList hands back this same list, and it is null until set.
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
}
