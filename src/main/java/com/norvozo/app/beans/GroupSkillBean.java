package com.norvozo.app.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * The list starts empty, so getData returns a non-null list until setData is given null.
 */
public class GroupSkillBean extends ParentBean {
    ArrayList<GroupSkill> data = new ArrayList<>();

    /**
     * GroupSkill is a non-static inner class. Each instance holds a reference to its enclosing
     * GroupSkillBean and cannot be created without one.
     */
    public class GroupSkill {
        String coinType;
        String commentNum;
        String description;
        String distance;
        String distanceMap;
        /**
         * These flags are strings, not booleans, and nothing here checks their values.
         */
        String isAttention;
        String isCollect;
        String isSkillAuth;
        String isUpSkill;
        String job;
        String labels;
        /**
         * memberAuth alone is private. The other fields are package-private, so code in this
         * package can read or write them without the accessors.
         */
        private String memberAuth;
        String memberId;
        String memberPhoto;
        String nickName;
        /**
         * Counts and the price are held as strings. Each is null until set, and callers that parse
         * it may meet non-numeric text.
         */
        String readNum;
        String serange;
        String serviceWay;
        /**
         * servwayArray and servwayList are separate fields, and setting one never updates the
         * other.
         */
        List<String> servwayArray;
        String servwayList;
        String skillAddress;
        String skillAddressTitle;
        String skillId;
        String skillImageUrl;
        String skillPrice;
        String skillUpNum;
        String title;
        String unit;

        public String getCoinType() {
            return this.coinType;
        }

        public String getCommentNum() {
            return this.commentNum;
        }

        public String getDescription() {
            return this.description;
        }

        public String getDistance() {
            return this.distance;
        }

        public String getDistanceMap() {
            return this.distanceMap;
        }

        public String getIsAttention() {
            return this.isAttention;
        }

        public String getIsCollect() {
            return this.isCollect;
        }

        public String getIsSkillAuth() {
            return this.isSkillAuth;
        }

        public String getIsUpSkill() {
            return this.isUpSkill;
        }

        public String getJob() {
            return this.job;
        }

        public String getLabels() {
            return this.labels;
        }

        public String getMemberAuth() {
            return this.memberAuth;
        }

        public String getMemberId() {
            return this.memberId;
        }

        public String getMemberPhoto() {
            return this.memberPhoto;
        }

        public String getNickName() {
            return this.nickName;
        }

        public String getReadNum() {
            return this.readNum;
        }

        public String getSerange() {
            return this.serange;
        }

        public String getServiceWay() {
            return this.serviceWay;
        }

        /**
         * Returns the stored list itself, so changes made by the caller show up in this object.
         */
        public List<String> getServwayArray() {
            return this.servwayArray;
        }

        public String getServwayList() {
            return this.servwayList;
        }

        public String getSkillAddress() {
            return this.skillAddress;
        }

        public String getSkillAddressTitle() {
            return this.skillAddressTitle;
        }

        public String getSkillId() {
            return this.skillId;
        }

        public String getSkillImageUrl() {
            return this.skillImageUrl;
        }

        public String getSkillPrice() {
            return this.skillPrice;
        }

        public String getSkillUpNum() {
            return this.skillUpNum;
        }

        public String getTitle() {
            return this.title;
        }

        public String getUnit() {
            return this.unit;
        }

        public void setCoinType(String str) {
            this.coinType = str;
        }

        public void setCommentNum(String str) {
            this.commentNum = str;
        }

        public void setDescription(String str) {
            this.description = str;
        }

        public void setDistance(String str) {
            this.distance = str;
        }

        public void setDistanceMap(String str) {
            this.distanceMap = str;
        }

        public void setIsAttention(String str) {
            this.isAttention = str;
        }

        public void setIsCollect(String str) {
            this.isCollect = str;
        }

        public void setIsSkillAuth(String str) {
            this.isSkillAuth = str;
        }

        public void setIsUpSkill(String str) {
            this.isUpSkill = str;
        }

        public void setJob(String str) {
            this.job = str;
        }

        public void setLabels(String str) {
            this.labels = str;
        }

        public void setMemberAuth(String str) {
            this.memberAuth = str;
        }

        public void setMemberId(String str) {
            this.memberId = str;
        }

        public void setMemberPhoto(String str) {
            this.memberPhoto = str;
        }

        public void setNickName(String str) {
            this.nickName = str;
        }

        public void setReadNum(String str) {
            this.readNum = str;
        }

        public void setSerange(String str) {
            this.serange = str;
        }

        public void setServiceWay(String str) {
            this.serviceWay = str;
        }

        /**
         * Stores the caller's list by reference without copying it.
         */
        public void setServwayArray(List<String> list) {
            this.servwayArray = list;
        }

        public void setServwayList(String str) {
            this.servwayList = str;
        }

        public void setSkillAddress(String str) {
            this.skillAddress = str;
        }

        public void setSkillAddressTitle(String str) {
            this.skillAddressTitle = str;
        }

        public void setSkillId(String str) {
            this.skillId = str;
        }

        public void setSkillImageUrl(String str) {
            this.skillImageUrl = str;
        }

        public void setSkillPrice(String str) {
            this.skillPrice = str;
        }

        public void setSkillUpNum(String str) {
            this.skillUpNum = str;
        }

        public void setTitle(String str) {
            this.title = str;
        }

        public void setUnit(String str) {
            this.unit = str;
        }
    }

    public ArrayList<GroupSkill> getData() {
        return this.data;
    }

    /**
     * Replaces the list outright, so passing null makes getData return null.
     */
    public void setData(ArrayList<GroupSkill> arrayList) {
        this.data = arrayList;
    }
}
