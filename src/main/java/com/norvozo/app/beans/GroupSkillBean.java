/*
 * Carries a list of skill entries. Each entry is a flat record of text fields about a skill
 * listing and the member behind it, plus one list of strings. The outer bean extends ParentBean
 * and adds only this list: callers read the entries through getData and replace the whole list
 * through setData. No method validates, parses or copies anything, so counts, prices and flags go
 * in and come out as raw text.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;
import java.util.List;

public class GroupSkillBean extends ParentBean {
    /**
     * Starts as an empty list, so getData on a fresh bean returns a usable list. It becomes null
     * only if setData is called with null.
     */
    ArrayList<GroupSkill> data = new ArrayList<>();

    /**
     * An inner (non-static) class, so each instance is bound to an enclosing GroupSkillBean. Code
     * outside must create one through an existing bean, as in bean.new GroupSkill().
     */
    public class GroupSkill {
        String coinType;
        String commentNum;
        String description;
        String distance;
        String distanceMap;
        /**
         * The is-prefixed fields hold flags as text rather than boolean, so callers compare
         * strings. No set of accepted values is fixed here.
         */
        String isAttention;
        String isCollect;
        String isSkillAuth;
        String isUpSkill;
        String job;
        String labels;
        /**
         * Private, unlike its package-private siblings. Only this class and the enclosing
         * GroupSkillBean can reach it directly; other classes in the package must use
         * getMemberAuth and setMemberAuth.
         */
        private String memberAuth;
        String memberId;
        String memberPhoto;
        String nickName;
        String readNum;
        String serange;
        String serviceWay;
        /**
         * servwayArray and servwayList are separate fields, and nothing here derives one from the
         * other. A caller that sets one must set the other too if both will be read.
         */
        List<String> servwayArray;
        String servwayList;
        String skillAddress;
        String skillAddressTitle;
        String skillId;
        String skillImageUrl;
        /**
         * The price is text, and so are the counts such as commentNum and readNum. Numeric use
         * needs parsing and handling of null.
         */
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

        public void setCoinType(String coinType) {
            this.coinType = coinType;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setDistanceMap(String distanceMap) {
            this.distanceMap = distanceMap;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public void setIsSkillAuth(String isSkillAuth) {
            this.isSkillAuth = isSkillAuth;
        }

        public void setIsUpSkill(String isUpSkill) {
            this.isUpSkill = isUpSkill;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public void setMemberAuth(String memberAuth) {
            this.memberAuth = memberAuth;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setMemberPhoto(String memberPhoto) {
            this.memberPhoto = memberPhoto;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setReadNum(String readNum) {
            this.readNum = readNum;
        }

        public void setSerange(String serange) {
            this.serange = serange;
        }

        public void setServiceWay(String serviceWay) {
            this.serviceWay = serviceWay;
        }

        /**
         * Stores the caller's list reference as given. Later changes to that list show through
         * getServwayArray, and null is accepted.
         */
        public void setServwayArray(List<String> list) {
            this.servwayArray = list;
        }

        public void setServwayList(String servwayList) {
            this.servwayList = servwayList;
        }

        public void setSkillAddress(String skillAddress) {
            this.skillAddress = skillAddress;
        }

        public void setSkillAddressTitle(String skillAddressTitle) {
            this.skillAddressTitle = skillAddressTitle;
        }

        public void setSkillId(String skillId) {
            this.skillId = skillId;
        }

        public void setSkillImageUrl(String skillImageUrl) {
            this.skillImageUrl = skillImageUrl;
        }

        public void setSkillPrice(String skillPrice) {
            this.skillPrice = skillPrice;
        }

        public void setSkillUpNum(String skillUpNum) {
            this.skillUpNum = skillUpNum;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries on the result changes this
     * bean's data.
     */
    public ArrayList<GroupSkill> getData() {
        return this.data;
    }

    /**
     * Replaces the list reference outright. Passing null makes getData return null, and later
     * callers of getData must then handle that.
     */
    public void setData(ArrayList<GroupSkill> data) {
        this.data = data;
    }
}
