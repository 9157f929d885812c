/*
 * Carries the detail of one skill or task as plain data, with no logic beyond reading and storing
 * fields. Values come in two styles: capitalised public fields that callers read and write
 * directly, some with a getter or setter over the same field, and camel-case private fields
 * reached only through accessors. The nested types describe repeating parts (pictures, likers,
 * audio clips), and the bean keeps them in lists that start empty. Apart from groupMember and
 * shareGroupInfo, every single value is held as a String, so any numeric use needs parsing by the
 * caller.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * A skill or task as the detail page shows it. The older keys are read through the public
 * fields, the newer ones through the accessors.
 */
public class SkillDetailBean {
    /**
     * A getter or setter below, where one exists, works on this very field, so a write through
     * either path is seen by the other; for example, after setDescribe("x"), both Describe and
     * getDescribe() give "x".
     */
    public String Attention;
    public String BangId;
    public String Describe;
    public String HadRecive;
    public String IsCollect;
    public String Job;
    public String Labels;
    /**
     * Coordinates are kept as text, so a value such as "30.5" must be parsed before any
     * arithmetic.
     */
    public String Lat;
    public String Lon;
    public String MemberId;
    public String MemberRemark;
    public String Memstatus;
    public String PartType;
    public String Photo;
    public String Position;
    /**
     * Price and PriceStr are independent fields; setting one leaves the other as it was.
     */
    public String Price;
    public String PriceStr;
    public String Serange;
    public String Sertime1;
    public String Servexp;
    public String Servicetype;
    public String ServwayList;
    public String SkillId;
    /**
     * The three picture slots are separate fields; this class never fills ImageList from them.
     */
    public String SkillImage1;
    public String SkillImage2;
    public String SkillImage3;
    public String SkillInfo;
    public String SkillTypeName;
    public String SkillVedioImage;
    public String SkillVedioPath;
    public String Time;
    public String Title;
    public String TypeImage;
    public String Typeid;
    public String VideoImage;
    public String VideoUrl;
    public String acceptorType;
    public String coinType;
    /**
     * The lists start as empty ArrayLists, so a fresh bean gives an empty list, not null. Because
     * the fields are public, a caller can still assign null.
     */
    public List<SkillImage> ImageList = new ArrayList<>();
    public List<RecommendsBean> Recommends = new ArrayList<>();
    public List<UpMemberList> Uplist = new ArrayList<>();

    /**
     * These private values stay null until a value is stored, and they are reached only through
     * the accessors further down.
     */
    private String backgroundImg;
    private String bigImage;
    private String creattime;
    private String distanceMap;
    private String fromGroupId;
    private String fromGroupName;
    private String isAttention;
    private String isFollow;
    private String isOverTime;
    private String isSkillUp;
    private String isSkiiAuth;
    private String memberAuth;
    private String nickname;
    private String phone;
    private String readNum;
    private String taskStatus;
    private String typename;
    private String titleDesc;
    /**
     * A primitive, so it reads false until a value is stored.
     */
    private boolean groupMember;
    /**
     * Starts empty. setPriceMethodList stores the given reference as is, with no copy, so passing
     * null makes getPriceMethodList() return null.
     */
    private List<SkillModeDetailBean> priceMethodList = new ArrayList<>();
    /**
     * Starts empty and has no setter. getAudioArray() hands out this same list, so adding to the
     * returned list changes the bean.
     */
    private List<AudioArray> audioArray = new ArrayList<>();
    /**
     * Null until setShareGroupInfo stores a value; the getter returns that stored object itself.
     */
    private GroupSpaceDetailBean.GroupSpaceDetail shareGroupInfo;//分享圈子

    public String getAcceptorType() {
        return acceptorType;
    }

    public String getDescribe() {
        return Describe;
    }

    public String getIsCollect() {
        return IsCollect;
    }

    public String getJob() {
        return Job;
    }

    public String getLabels() {
        return Labels;
    }

    public String getMemberId() {
        return MemberId;
    }

    public String getPartType() {
        return PartType;
    }

    public String getPhoto() {
        return Photo;
    }

    public String getPosition() {
        return Position;
    }

    public String getSkillId() {
        return SkillId;
    }

    public String getTitle() {
        return Title;
    }

    public String getTypeImage() {
        return TypeImage;
    }

    public String getTypeid() {
        return Typeid;
    }

    public void setAttention(String value) {
        this.Attention = value;
    }

    public void setDescribe(String value) {
        this.Describe = value;
    }

    public void setIsCollect(String value) {
        this.IsCollect = value;
    }

    public void setJob(String value) {
        this.Job = value;
    }

    public void setLabels(String value) {
        this.Labels = value;
    }

    public void setLat(String value) {
        this.Lat = value;
    }

    public void setLon(String value) {
        this.Lon = value;
    }

    public void setPhoto(String value) {
        this.Photo = value;
    }

    public void setPosition(String value) {
        this.Position = value;
    }

    public void setSerange(String value) {
        this.Serange = value;
    }

    public void setSertime1(String value) {
        this.Sertime1 = value;
    }

    public void setServexp(String value) {
        this.Servexp = value;
    }

    public void setServwayList(String value) {
        this.ServwayList = value;
    }

    public void setSkillImage1(String value) {
        this.SkillImage1 = value;
    }

    public void setSkillImage2(String value) {
        this.SkillImage2 = value;
    }

    public void setSkillImage3(String value) {
        this.SkillImage3 = value;
    }

    public void setSkillInfo(String value) {
        this.SkillInfo = value;
    }

    public void setSkillVedioImage(String value) {
        this.SkillVedioImage = value;
    }

    public void setSkillVedioPath(String value) {
        this.SkillVedioPath = value;
    }

    public void setVideoImage(String value) {
        this.VideoImage = value;
    }

    public void setVideoUrl(String value) {
        this.VideoUrl = value;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public String getBigImage() {
        return bigImage;
    }

    public String getCreattime() {
        return creattime;
    }

    public String getDistanceMap() {
        return distanceMap;
    }

    public String getFromGroupId() {
        return fromGroupId;
    }

    public String getFromGroupName() {
        return fromGroupName;
    }

    public GroupSpaceDetailBean.GroupSpaceDetail getShareGroupInfo() {
        return shareGroupInfo;
    }

    public void setShareGroupInfo(GroupSpaceDetailBean.GroupSpaceDetail shareGroupInfo) {
        this.shareGroupInfo = shareGroupInfo;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getIsOverTime() {
        return isOverTime;
    }

    public String getIsSkillUp() {
        return isSkillUp;
    }

    public String getMemberAuth() {
        return memberAuth;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getReadNum() {
        return readNum;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getTypename() {
        return typename;
    }

    public void setBackgroundImg(String value) {
        this.backgroundImg = value;
    }

    public void setIsAttention(String value) {
        this.isAttention = value;
    }

    public void setIsFollow(String value) {
        this.isFollow = value;
    }

    public void setIsSkiiAuth(String value) {
        this.isSkiiAuth = value;
    }

    public void setMemberAuth(String value) {
        this.memberAuth = value;
    }

    public void setNickname(String value) {
        this.nickname = value;
    }

    public void setTaskStatus(String value) {
        this.taskStatus = value;
    }

    public void setTitleDesc(String value) {
        this.titleDesc = value;
    }

    /**
     * Returns the live list, so sorting or adding to it changes what later reads of this bean see.
     */
    public List<SkillModeDetailBean> getPriceMethodList() {
        return priceMethodList;
    }

    public void setPriceMethodList(List<SkillModeDetailBean> value) {
        this.priceMethodList = value;
    }

    public List<AudioArray> getAudioArray() {
        return audioArray;
    }

    public boolean isGroupMember() {
        return groupMember;
    }

    /**
     * One picture of the skill, with its size in pixels as strings.
     */
    public static class SkillImage {
        /**
         * Public fields with no accessors. Width and Height must be parsed before use; for
         * example, "600" and "400" give an aspect ratio of 1.5.
         */
        public String BigImage;
        public String Width;
        public String Height;
    }

    /**
     * A member who liked the skill.
     */
    public class UpMemberList {
        /**
         * An inner, non-static class, so each instance belongs to an enclosing SkillDetailBean and
         * is created outside it with bean.new UpMemberList(). SkillImage, being static, needs no
         * outer instance.
         */
        private String memberId;
        private String memberPhoto;
        /**
         * Separate from the outer bean's memberAuth; this one belongs only to the liker this entry
         * describes.
         */
        private String memberAuth;
        private String isSkiiAuth;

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

        public String getMemberAuth() {
            return memberAuth;
        }

        public void setMemberAuth(String memberAuth) {
            this.memberAuth = memberAuth;
        }

        public String getIsSkiiAuth() {
            return isSkiiAuth;
        }

        public void setIsSkiiAuth(String isSkiiAuth) {
            this.isSkiiAuth = isSkiiAuth;
        }
    }

    /**
     * An audio clip of the skill: its address and title.
     */
    public class AudioArray {
        /**
         * Also an inner class, so an instance needs an enclosing bean; both values stay null until
         * their setters run.
         */
        private String audioUrl;
        private String audioTitle;

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public String getAudioTitle() {
            return audioTitle;
        }

        public void setAudioTitle(String audioTitle) {
            this.audioTitle = audioTitle;
        }
    }
}
