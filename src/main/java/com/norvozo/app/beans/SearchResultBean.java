/*
 * Holds search results grouped by type: data is a list of SearchResult groups, and each group has
 * a typeId, a typeTitle and its own list of SearchResultDto entries. SearchResultDto is a
 * non-static inner class, so each instance is tied to an enclosing SearchResultBean and must be
 * created as bean.new SearchResultDto(). SearchResult is static and can be made on its own.
 * SearchResultMoreBean reuses SearchResultDto for a flat list with no grouping.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class SearchResultBean extends ParentBean {

    /**
     * Null until setData is called; unlike SearchResult's list, it has no initial value.
     */
    ArrayList<SearchResult> data;

    public ArrayList<SearchResult> getData() {
        return data;
    }

    public void setData(ArrayList<SearchResult> data) {
        this.data = data;
    }

    /**
     * Inner class: every instance keeps a hidden reference to the SearchResultBean that created
     * it, and it cannot be built without one.
     */
    public class SearchResultDto {
        String address;
        String backImage;
        String city;
        String coinType;
        /**
         * Counts and price are Strings (commentCount, imageCount, readCount, storeCount, price);
         * arithmetic needs parsing, which throws NumberFormatException on non-numeric text.
         */
        String commentCount;
        String description;
        String distance;
        String distanceMap;
        String fileType;
        String groupId;
        String imageCount;
        /**
         * isApply, isBuy, isJoinGroup, isSkillAuth and status are primitive ints, so they read 0
         * when never set and cannot show that a value is absent.
         */
        int isApply;
        int isBuy;
        int isJoinGroup;
        int isSkillAuth;
        String job;
        String linkUrl;
        /**
         * memberAuth is the only private field; the rest are package-private and reachable
         * directly from this package.
         */
        private String memberAuth;
        String memberId;
        String nickName;
        String noticeData;
        String partId;
        String phone;
        String price;
        String readCount;
        int status;
        String storeCount;
        String timeStr;
        String title;
        String topicData;

        public String getAddress() {
            return address;
        }

        public String getBackImage() {
            return backImage;
        }

        public String getCity() {
            return city;
        }

        public String getCoinType() {
            return coinType;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Alias of getDescription with no field of its own; both read description.
         */
        public String getDetail() {
            return description;
        }

        public String getDistance() {
            return distance;
        }

        public String getDistanceMap() {
            return distanceMap;
        }

        public String getFileType() {
            return fileType;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getImageCount() {
            return imageCount;
        }

        public int getIsApply() {
            return isApply;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public int getIsJoinGroup() {
            return isJoinGroup;
        }

        public int getIsSkillAuth() {
            return isSkillAuth;
        }

        public String getJob() {
            return job;
        }

        public String getLinkUrl() {
            return linkUrl;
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

        public String getNoticeData() {
            return noticeData;
        }

        public String getPartId() {
            return partId;
        }

        public String getPhone() {
            return phone;
        }

        public String getPrice() {
            return price;
        }

        public String getReadCount() {
            return readCount;
        }

        public int getStatus() {
            return status;
        }

        public String getStoreCount() {
            return storeCount;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public String getTitle() {
            return title;
        }

        public String getTopicData() {
            return topicData;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBackImage(String backImage) {
            this.backImage = backImage;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCoinType(String coinType) {
            this.coinType = coinType;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Writes the same description field as setDescription, so the later call wins:
         * setDescription("a") then setDetail("b") leaves getDescription returning "b".
         */
        public void setDetail(String description) {
            this.description = description;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setDistanceMap(String distanceMap) {
            this.distanceMap = distanceMap;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setImageCount(String imageCount) {
            this.imageCount = imageCount;
        }

        public void setIsApply(int isApply) {
            this.isApply = isApply;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public void setIsJoinGroup(int isJoinGroup) {
            this.isJoinGroup = isJoinGroup;
        }

        public void setIsSkillAuth(int isSkillAuth) {
            this.isSkillAuth = isSkillAuth;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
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

        public void setNoticeData(String noticeData) {
            this.noticeData = noticeData;
        }

        public void setPartId(String partId) {
            this.partId = partId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStoreCount(String storeCount) {
            this.storeCount = storeCount;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopicData(String topicData) {
            this.topicData = topicData;
        }
    }

    /**
     * Static nested group of results for one type; typeId is a primitive int and reads 0 until
     * set.
     */
    public static class SearchResult {
        int typeId;
        String typeTitle;
        /**
         * Starts as an empty list, so a new group returns an empty list rather than null, unless
         * setSerchResultDtos(null) replaces it. The getter returns this live list, so adding to
         * what it returns changes the group.
         */
        ArrayList<SearchResultDto> serchResultDtos = new ArrayList<>();

        public ArrayList<SearchResultDto> getSerchResultDtos() {
            return serchResultDtos;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getTypeTitle() {
            return typeTitle;
        }

        public void setSerchResultDtos(ArrayList<SearchResultDto> serchResultDtos) {
            this.serchResultDtos = serchResultDtos;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setTypeTitle(String typeTitle) {
            this.typeTitle = typeTitle;
        }
    }
}
