/*
 * Holds the details of one group space as a single GroupSpaceDetail record under data. That record
 * nests Function entries, an optional Notice and a list of member entries from
 * GroupMemberListBean. The outer bean extends ParentBean and implements Serializable, and so do
 * all three nested classes. The nested classes are inner (non-static), so each instance keeps a
 * hidden reference to the bean that created it, and serializing one also writes that enclosing
 * bean. Methods only get and set fields, and nothing is checked or copied.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupSpaceDetailBean extends ParentBean implements Serializable {
    /**
     * Starts as null, unlike the list fields in other beans, so getData returns null until setData
     * is called.
     */
    GroupSpaceDetail data;

    /**
     * A name paired with a function value, both plain text. A GroupSpaceDetail keeps a list of
     * these under functions.
     */
    public class Function implements Serializable {
        String function;
        String name;

        public String getFunction() {
            return this.function;
        }

        public String getName() {
            return this.name;
        }

        public void setFunction(String function) {
            this.function = function;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One notice attached to a group space: content, creation time and flag as strings, plus a
     * list of images. Times and flags are not parsed here.
     */
    public class Notice implements Serializable {
        String content;
        String createTime;
        String flag;
        /**
         * Starts null, not empty, so code that iterates it must check for null until setImages is
         * called. The list reference is stored and returned as is.
         */
        ArrayList<String> images;
        String noticeId;

        public String getContent() {
            return this.content;
        }

        public String getCreateTime() {
            return this.createTime;
        }

        public String getFlag() {
            return this.flag;
        }

        public ArrayList<String> getImages() {
            return this.images;
        }

        public String getNoticeId() {
            return this.noticeId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setImages(ArrayList<String> images) {
            this.images = images;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }
    }

    /**
     * The main record. Most fields are strings; applied is a boolean that defaults to false, and
     * draftNum is an int that defaults to 0. The functions, members and notice fields start as
     * null.
     */
    public class GroupSpaceDetail implements Serializable {
        String address;
        boolean applied;
        /**
         * bigGroupImage, groupQRCode and pushState are private, so only this class and the
         * enclosing bean reach them directly. Other classes in the package must use their
         * accessors; the rest of the fields are package-private.
         */
        private String bigGroupImage;
        String blockMessage;
        String createDuration;
        String distance;
        String distanceMap;
        /**
         * An int, unlike dynamicCount and personcount, which are kept as text. Callers comparing
         * these counts must parse the string ones first.
         */
        int draftNum;
        String dynamicCount;
        ArrayList<Function> functions;
        String groupId;
        String groupImage;
        String groupProperty;
        private String groupQRCode;
        String groupSpecification;
        String groupdescs;
        String groupname;
        String isPrivate;
        String joinAudit;
        String labels;
        /**
         * lat and lon are held as text, so any numeric use must parse them and handle null or
         * malformed values itself.
         */
        String lat;
        String lon;
        String memberRole;
        /**
         * Its element type is an inner type of another bean. The list is stored and returned by
         * reference and stays null until setMembers is called.
         */
        ArrayList<GroupMemberListBean.GroupMember> members;
        Notice notice;
        String noticeName;
        String noticeUrl;
        String personcount;
        String profileName;
        private String pushState;
        String servicePhone;
        String showStatus;
        String spaceName;

        public String getAddress() {
            return this.address;
        }

        public String getBigGroupImage() {
            return this.bigGroupImage;
        }

        public String getBlockMessage() {
            return this.blockMessage;
        }

        public String getCreateDuration() {
            return this.createDuration;
        }

        public String getDistance() {
            return this.distance;
        }

        public String getDistanceMap() {
            return this.distanceMap;
        }

        public int getDraftNum() {
            return this.draftNum;
        }

        public String getDynamicCount() {
            return this.dynamicCount;
        }

        /**
         * Returns the stored list itself, or null if it was never set. Changes made to the result
         * alter this record.
         */
        public ArrayList<Function> getFunctions() {
            return this.functions;
        }

        public String getGroupId() {
            return this.groupId;
        }

        public String getGroupImage() {
            return this.groupImage;
        }

        public String getGroupProperty() {
            return this.groupProperty;
        }

        public String getGroupQRCode() {
            return this.groupQRCode;
        }

        public String getGroupSpecification() {
            return this.groupSpecification;
        }

        public String getGroupdescs() {
            return this.groupdescs;
        }

        public String getGroupname() {
            return this.groupname;
        }

        public String getIsPrivate() {
            return this.isPrivate;
        }

        public String getJoinAudit() {
            return this.joinAudit;
        }

        public String getLabels() {
            return this.labels;
        }

        public String getLat() {
            return this.lat;
        }

        public String getLon() {
            return this.lon;
        }

        public String getMemberRole() {
            return this.memberRole;
        }

        public ArrayList<GroupMemberListBean.GroupMember> getMembers() {
            return this.members;
        }

        public Notice getNotice() {
            return this.notice;
        }

        public String getNoticeName() {
            return this.noticeName;
        }

        public String getNoticeUrl() {
            return this.noticeUrl;
        }

        public String getPersoncount() {
            return this.personcount;
        }

        public String getProfileName() {
            return this.profileName;
        }

        public String getPushState() {
            return this.pushState;
        }

        public String getServicePhone() {
            return this.servicePhone;
        }

        public String getShowStatus() {
            return this.showStatus;
        }

        public String getSpaceName() {
            return this.spaceName;
        }

        /**
         * Boolean getter named with the is prefix. It returns false until setApplied(true) is
         * called.
         */
        public boolean isApplied() {
            return this.applied;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setApplied(boolean applied) {
            this.applied = applied;
        }

        public void setBigGroupImage(String bigGroupImage) {
            this.bigGroupImage = bigGroupImage;
        }

        public void setBlockMessage(String blockMessage) {
            this.blockMessage = blockMessage;
        }

        public void setCreateDuration(String createDuration) {
            this.createDuration = createDuration;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setDistanceMap(String distanceMap) {
            this.distanceMap = distanceMap;
        }

        public void setDraftNum(int draftNum) {
            this.draftNum = draftNum;
        }

        public void setDynamicCount(String dynamicCount) {
            this.dynamicCount = dynamicCount;
        }

        public void setFunctions(ArrayList<Function> functions) {
            this.functions = functions;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupImage(String groupImage) {
            this.groupImage = groupImage;
        }

        public void setGroupProperty(String groupProperty) {
            this.groupProperty = groupProperty;
        }

        public void setGroupQRCode(String groupQRCode) {
            this.groupQRCode = groupQRCode;
        }

        public void setGroupSpecification(String groupSpecification) {
            this.groupSpecification = groupSpecification;
        }

        public void setGroupdescs(String groupdescs) {
            this.groupdescs = groupdescs;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public void setIsPrivate(String isPrivate) {
            this.isPrivate = isPrivate;
        }

        public void setJoinAudit(String joinAudit) {
            this.joinAudit = joinAudit;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setMemberRole(String memberRole) {
            this.memberRole = memberRole;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list are visible through
         * getMembers.
         */
        public void setMembers(ArrayList<GroupMemberListBean.GroupMember> members) {
            this.members = members;
        }

        public void setNotice(Notice notice) {
            this.notice = notice;
        }

        public void setNoticeName(String noticeName) {
            this.noticeName = noticeName;
        }

        public void setNoticeUrl(String noticeUrl) {
            this.noticeUrl = noticeUrl;
        }

        public void setPersoncount(String personcount) {
            this.personcount = personcount;
        }

        public void setProfileName(String profileName) {
            this.profileName = profileName;
        }

        public void setPushState(String pushState) {
            this.pushState = pushState;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public void setShowStatus(String showStatus) {
            this.showStatus = showStatus;
        }

        public void setSpaceName(String spaceName) {
            this.spaceName = spaceName;
        }
    }

    /**
     * Returns the nested record or null. Callers must check it before reading any field such as
     * groupId.
     */
    public GroupSpaceDetail getData() {
        return this.data;
    }

    /**
     * Replaces the whole record at once; individual fields of an existing record are not merged.
     */
    public void setData(GroupSpaceDetail groupSpaceDetail) {
        this.data = groupSpaceDetail;
    }
}
