/*
 * Holds a list of recommended-skill entries in a ParentBean subclass. Each entry is a flat record
 * that combines skill data (image, price, counts, service options, address, distance) with member
 * data (id, photo, nick name, job, attention flag). Every field is private and reached only
 * through a plain getter and setter that store or return the value unchanged, with no parsing or
 * checks. Most values are kept as strings, including counts such as readNum and flags such as
 * isCollect. Only skillUpNum, isUpSkill and commentNum are ints.
 */
package com.norvozo.app.beans;

import java.util.List;

public class RecommendedSkillBean extends ParentBean {
    /**
     * The list reference is stored as given and is null until setData is called; getData hands
     * back that same list, not a copy.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each entry needs an enclosing RecommendedSkillBean instance to
     * be created and keeps a reference to it.
     */
    public class Data {
        private String skillId;
        private String skillImageUrl;
        /**
         * The int fields default to 0, so skillUpNum, isUpSkill and commentNum read 0 when never
         * set, while the String fields read null.
         */
        private int skillUpNum;
        /**
         * Kept as an int while the similar flags isSkillAuth, isCollect and isAttention are
         * Strings, so callers compare this one numerically and the others as text.
         */
        private int isUpSkill;
        private String isSkillAuth;
        private String skillPrice;
        private String isCollect;
        private String coinType;
        /**
         * A count held as text; callers needing arithmetic must parse it and deal with null or
         * non-numeric values themselves.
         */
        private String readNum;
        private String serviceWay;
        private String serange;
        /**
         * Stored as one String, not a list; any splitting into separate service ways is left to
         * callers.
         */
        private String servwayList;
        private String title;
        private String unit;
        private String memberId;
        private String memberPhoto;
        private String nickName;
        private String job;
        private String isAttention;
        private String labels;
        /**
         * Two distance values exist, this one and distanceMap below; each has its own accessors
         * and neither is derived from the other here.
         */
        private String distance;
        private int commentNum;
        private String skillAddress;

        public String getSkillAddress() {
            return skillAddress;
        }

        public void setSkillAddress(String skillAddress) {
            this.skillAddress = skillAddress;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         * Declared among the methods rather than with the other fields; with no initialiser, its
         * position does not change its default null value.
         */
        private String distanceMap;

        public String getDistanceMap() {
            return distanceMap;
        }

        public void setDistanceMap(String distanceMap) {
            this.distanceMap = distanceMap;
        }

        public void setIsUpSkill(int isUpSkill) {
            this.isUpSkill = isUpSkill;
        }

        public int getIsUpSkill() {
            return isUpSkill;
        }

        public String getServwayList() {
            return servwayList;
        }

        public void setServwayList(String servwayList) {
            this.servwayList = servwayList;
        }

        public String getSkillId() {
            return skillId;
        }

        public void setSkillId(String skillId) {
            this.skillId = skillId;
        }

        public String getSkillImageUrl() {
            return skillImageUrl;
        }

        public void setSkillImageUrl(String skillImageUrl) {
            this.skillImageUrl = skillImageUrl;
        }

        public int getSkillUpNum() {
            return skillUpNum;
        }

        public void setSkillUpNum(int skillUpNum) {
            this.skillUpNum = skillUpNum;
        }

        public String getIsSkillAuth() {
            return isSkillAuth;
        }

        public void setIsSkillAuth(String isSkillAuth) {
            this.isSkillAuth = isSkillAuth;
        }

        public String getSkillPrice() {
            return skillPrice;
        }

        public void setSkillPrice(String skillPrice) {
            this.skillPrice = skillPrice;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public String getCoinType() {
            return coinType;
        }

        public void setCoinType(String coinType) {
            this.coinType = coinType;
        }

        public String getReadNum() {
            return readNum;
        }

        public void setReadNum(String readNum) {
            this.readNum = readNum;
        }

        public String getServiceWay() {
            return serviceWay;
        }

        public void setServiceWay(String serviceWay) {
            this.serviceWay = serviceWay;
        }

        public String getSerange() {
            return serange;
        }

        public void setSerange(String serange) {
            this.serange = serange;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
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

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }

        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }
    }
}
