package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Changing
 * fields here or in the inner classes breaks reading earlier serialized copies.
 */
public class GroupSpaceDetailBean extends ParentBean implements Serializable {
    /**
     * Starts null, so getData returns null until setData is called.
     */
    GroupSpaceDetail data;

    /**
     * The inner classes are non-static, so serializing one also writes its enclosing
     * GroupSpaceDetailBean. The outer class must therefore stay Serializable.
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

        public void setFunction(String str) {
            this.function = str;
        }

        public void setName(String str) {
            this.name = str;
        }
    }

    public class Notice implements Serializable {
        String content;
        String createTime;
        String flag;
        /**
         * Stored and returned by reference, and the list is never copied.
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

        public void setContent(String str) {
            this.content = str;
        }

        public void setCreateTime(String str) {
            this.createTime = str;
        }

        public void setFlag(String str) {
            this.flag = str;
        }

        public void setImages(ArrayList<String> arrayList) {
            this.images = arrayList;
        }

        public void setNoticeId(String str) {
            this.noticeId = str;
        }
    }

    public class GroupSpaceDetail implements Serializable {
        String address;
        /**
         * applied and draftNum are primitives. When never set they read false and 0, which cannot
         * be told apart from an explicit false or zero.
         */
        boolean applied;
        private String bigGroupImage;
        String blockMessage;
        String createDuration;
        String distance;
        String distanceMap;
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
        /**
         * isPrivate and joinAudit are strings, not booleans, and nothing here checks their values.
         */
        String isPrivate;
        String joinAudit;
        String labels;
        /**
         * Coordinates are kept as text, so callers must parse them and handle null.
         */
        String lat;
        String lon;
        String memberRole;
        /**
         * Serializing this object also serializes every GroupMember in the list. That throws
         * NotSerializableException unless that class is Serializable.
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

        /**
         * Returns the stored list itself, so changes made by the caller alter this object.
         */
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
         * Named isApplied rather than getApplied, following the JavaBeans rule for boolean
         * properties.
         */
        public boolean isApplied() {
            return this.applied;
        }

        public void setAddress(String str) {
            this.address = str;
        }

        public void setApplied(boolean applied) {
            this.applied = applied;
        }

        public void setBigGroupImage(String str) {
            this.bigGroupImage = str;
        }

        public void setBlockMessage(String str) {
            this.blockMessage = str;
        }

        public void setCreateDuration(String str) {
            this.createDuration = str;
        }

        public void setDistance(String str) {
            this.distance = str;
        }

        public void setDistanceMap(String str) {
            this.distanceMap = str;
        }

        public void setDraftNum(int i) {
            this.draftNum = i;
        }

        public void setDynamicCount(String str) {
            this.dynamicCount = str;
        }

        public void setFunctions(ArrayList<Function> arrayList) {
            this.functions = arrayList;
        }

        public void setGroupId(String str) {
            this.groupId = str;
        }

        public void setGroupImage(String str) {
            this.groupImage = str;
        }

        public void setGroupProperty(String str) {
            this.groupProperty = str;
        }

        public void setGroupQRCode(String str) {
            this.groupQRCode = str;
        }

        public void setGroupSpecification(String str) {
            this.groupSpecification = str;
        }

        public void setGroupdescs(String str) {
            this.groupdescs = str;
        }

        public void setGroupname(String str) {
            this.groupname = str;
        }

        public void setIsPrivate(String str) {
            this.isPrivate = str;
        }

        public void setJoinAudit(String str) {
            this.joinAudit = str;
        }

        public void setLabels(String str) {
            this.labels = str;
        }

        public void setLat(String str) {
            this.lat = str;
        }

        public void setLon(String str) {
            this.lon = str;
        }

        public void setMemberRole(String str) {
            this.memberRole = str;
        }

        /**
         * Stores the caller's list by reference without copying it.
         */
        public void setMembers(ArrayList<GroupMemberListBean.GroupMember> arrayList) {
            this.members = arrayList;
        }

        public void setNotice(Notice notice) {
            this.notice = notice;
        }

        public void setNoticeName(String str) {
            this.noticeName = str;
        }

        public void setNoticeUrl(String str) {
            this.noticeUrl = str;
        }

        public void setPersoncount(String str) {
            this.personcount = str;
        }

        public void setProfileName(String str) {
            this.profileName = str;
        }

        public void setPushState(String str) {
            this.pushState = str;
        }

        public void setServicePhone(String str) {
            this.servicePhone = str;
        }

        public void setShowStatus(String str) {
            this.showStatus = str;
        }

        public void setSpaceName(String str) {
            this.spaceName = str;
        }
    }

    public GroupSpaceDetail getData() {
        return this.data;
    }

    public void setData(GroupSpaceDetail groupSpaceDetail) {
        this.data = groupSpaceDetail;
    }
}
