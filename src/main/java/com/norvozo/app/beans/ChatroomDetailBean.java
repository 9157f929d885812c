/*
 * Carries the detail of one live chat room as the Serializable data of a ParentBean subclass. The
 * outer bean holds a single ChatroomDetail, which gathers the room's identity, host profile,
 * stream and course URLs, and its purchase, like, follow and collection markers. It also holds
 * status and type codes, a list of liked members, an optional shared group and a list of recorded
 * Video entries. Nearly every value is a String with a plain getter and setter. Only the three
 * counts are int, and no accessor validates or converts anything.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM computes one from each
 * class's structure. Adding, removing or retyping a field changes that class's id, and instances
 * stored earlier then fail to deserialize with InvalidClassException.
 */
public class ChatroomDetailBean extends ParentBean implements Serializable {
    /**
     * This field is null until setData runs; when non-null, it is written out whenever this bean
     * is serialized.
     */
    ChatroomDetail data;

    public ChatroomDetail getData() {
        return data;
    }

    public void setData(ChatroomDetail data) {
        this.data = data;
    }

    /**
     * This is an inner, non-static class, so each ChatroomDetail holds a hidden reference to its
     * enclosing ChatroomDetailBean. Serializing a detail on its own also writes that outer bean,
     * and code outside must create it as outer.new ChatroomDetail().
     */
    public class ChatroomDetail implements Serializable {
        String backImage;
        String bangId;
        /**
         * Counts such as buyCount and playCount are Strings, so parse them before doing
         * arithmetic: Integer.parseInt("15") gives 15, and a null value throws
         * NumberFormatException.
         */
        String buyCount;
        String chanelName;
        /**
         * This count is a primitive int, unlike the string counts, so an absent value reads as 0
         * rather than null; likeCount and shoppings behave the same way.
         */
        int chatroomCourseCount;
        /**
         * The course page URL and its parameter are kept as two separate strings, and no method
         * here joins them.
         */
        String chatroomCourseWebUrl;
        String chatroomCourseWebUrlParam;
        String chatroomDescWebUrl;
        String chatroomEasemobId;
        String chatroomId;
        String coinType;
        String createTime;
        String describle;
        String easemobId;
        /**
         * The group id and its join status are independent strings, so setting one never updates
         * the other.
         */
        String groupId;
        String groupJoinStatus;
        /**
         * The stream URL is stored exactly as given; nothing here checks its scheme or format.
         */
        String httpPullUrl;
        /**
         * Markers such as isBuy, isFollow, isLike and isOwner are Strings rather than booleans, so
         * test them with equals against the expected code and guard against null.
         */
        String isBuy;
        //0 未收藏1已收藏
        String isCollection;
        String isFollow;
        String isLike;
        String isOwner;
        String isPreviewed;
        String isReserve;
        String isShow;
        String job;
        //是否已申请加入群聊
        String joinAudit;
        String labelId;
        String labelName;
        int likeCount;
        /**
         * This list starts empty, so getLikedMembers is non-null unless setLikedMembers is given
         * null. The getter returns this same list, so callers that add to it change this object.
         */
        ArrayList<MemberBean> likedMembers = new ArrayList<>();
        /**
         * 在直播间看直播的人数
         */
        String liveStreaming;
        //直播间状态，0未开始，1直播中
        String livingStatus;
        /**
         * livingTime and livingTimer are two separate strings, and no conversion happens between
         * them.
         */
        String livingTime;
        String livingTimer;
        // 1 视频 2语音
        String livingType;
        /**
         * This is the only private field in the class; the rest are package-private and can be set
         * directly by classes in this package.
         */
        private String memberAuth;
        String memberId;
        String nickName;
        /**
         * 0闭麦  1开麦
         */
        String openList;
        String photo;
        String playCount;
        /**
         * The price is text, so convert it before doing arithmetic; for example, new
         * BigDecimal("9.90"), though a null price makes that constructor throw.
         */
        String price;
        String screenType;
        /**
         * Serializing this detail also requires this object, when non-null, to be Serializable;
         * otherwise NotSerializableException is thrown.
         */
        GroupSpaceDetailBean.GroupSpaceDetail shareGroupInfo;
        int shoppings;
        /**
         * Like likedMembers, this list is empty by default, returned by reference, and can be
         * replaced with null through setVideoList.
         */
        ArrayList<Video> videoList = new ArrayList<>();

        /**
         * Each getter returns the stored value unchanged, so null comes back for any field never
         * set.
         */
        public String getBackImage() {
            return backImage;
        }

        public String getBangId() {
            return bangId;
        }

        public String getBuyCount() {
            return buyCount;
        }

        public String getChanelName() {
            return chanelName;
        }

        public int getChatroomCourseCount() {
            return chatroomCourseCount;
        }

        public String getChatroomCourseWebUrl() {
            return chatroomCourseWebUrl;
        }

        public String getChatroomCourseWebUrlParam() {
            return chatroomCourseWebUrlParam;
        }

        public String getChatroomDescWebUrl() {
            return chatroomDescWebUrl;
        }

        public String getChatroomEasemobId() {
            return chatroomEasemobId;
        }

        public String getChatroomId() {
            return chatroomId;
        }

        public String getCoinType() {
            return coinType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDescrible() {
            return describle;
        }

        public String getEasemobId() {
            return easemobId;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupJoinStatus() {
            return groupJoinStatus;
        }

        public String getHttpPullUrl() {
            return httpPullUrl;
        }

        public String getIsBuy() {
            return isBuy;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public String getIsLike() {
            return isLike;
        }

        public String getIsOwner() {
            return isOwner;
        }

        public String getIsPreviewed() {
            return isPreviewed;
        }

        public String getIsReserve() {
            return isReserve;
        }

        public String getIsShow() {
            return isShow;
        }

        public String getJob() {
            return job;
        }

        public String getJoinAudit() {
            return joinAudit;
        }

        public String getLabelId() {
            return labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public ArrayList<MemberBean> getLikedMembers() {
            return likedMembers;
        }

        public String getLiveStreaming() {
            return liveStreaming;
        }

        public String getLivingStatus() {
            return livingStatus;
        }

        public String getLivingTime() {
            return livingTime;
        }

        public String getLivingTimer() {
            return livingTimer;
        }

        public String getLivingType() {
            return livingType;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOpenList() {
            return openList;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPlayCount() {
            return playCount;
        }

        public String getPrice() {
            return price;
        }

        public String getScreenType() {
            return screenType;
        }

        public GroupSpaceDetailBean.GroupSpaceDetail getShareGroupInfo() {
            return shareGroupInfo;
        }

        public int getShoppings() {
            return shoppings;
        }

        public ArrayList<Video> getVideoList() {
            return videoList;
        }

        /**
         * Setters assign without checks, so passing null clears the field.
         */
        public void setBackImage(String backImage) {
            this.backImage = backImage;
        }

        public void setBangId(String bangId) {
            this.bangId = bangId;
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }

        public void setChanelName(String chanelName) {
            this.chanelName = chanelName;
        }

        public void setChatroomCourseCount(int chatroomCourseCount) {
            this.chatroomCourseCount = chatroomCourseCount;
        }

        public void setChatroomCourseWebUrl(String chatroomCourseWebUrl) {
            this.chatroomCourseWebUrl = chatroomCourseWebUrl;
        }

        public void setChatroomCourseWebUrlParam(String chatroomCourseWebUrlParam) {
            this.chatroomCourseWebUrlParam = chatroomCourseWebUrlParam;
        }

        public void setChatroomDescWebUrl(String chatroomDescWebUrl) {
            this.chatroomDescWebUrl = chatroomDescWebUrl;
        }

        public void setChatroomEasemobId(String chatroomEasemobId) {
            this.chatroomEasemobId = chatroomEasemobId;
        }

        public void setChatroomId(String chatroomId) {
            this.chatroomId = chatroomId;
        }

        public void setCoinType(String coinType) {
            this.coinType = coinType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDescrible(String describle) {
            this.describle = describle;
        }

        public void setEasemobId(String easemobId) {
            this.easemobId = easemobId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupJoinStatus(String groupJoinStatus) {
            this.groupJoinStatus = groupJoinStatus;
        }

        public void setHttpPullUrl(String httpPullUrl) {
            this.httpPullUrl = httpPullUrl;
        }

        public void setIsBuy(String isBuy) {
            this.isBuy = isBuy;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public void setIsOwner(String isOwner) {
            this.isOwner = isOwner;
        }

        public void setIsPreviewed(String isPreviewed) {
            this.isPreviewed = isPreviewed;
        }

        public void setIsReserve(String isReserve) {
            this.isReserve = isReserve;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setJoinAudit(String joinAudit) {
            this.joinAudit = joinAudit;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        /**
         * This setter replaces the list reference outright; passing null makes getLikedMembers
         * return null afterwards.
         */
        public void setLikedMembers(ArrayList<MemberBean> likedMembers) {
            this.likedMembers = likedMembers;
        }

        public void setLiveStreaming(String liveStreaming) {
            this.liveStreaming = liveStreaming;
        }

        public void setLivingStatus(String livingStatus) {
            this.livingStatus = livingStatus;
        }

        public void setLivingTime(String livingTime) {
            this.livingTime = livingTime;
        }

        public void setLivingTimer(String livingTimer) {
            this.livingTimer = livingTimer;
        }

        public void setLivingType(String livingType) {
            this.livingType = livingType;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOpenList(String openList) {
            this.openList = openList;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setPlayCount(String playCount) {
            this.playCount = playCount;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setScreenType(String screenType) {
            this.screenType = screenType;
        }

        public void setShareGroupInfo(GroupSpaceDetailBean.GroupSpaceDetail shareGroupInfo) {
            this.shareGroupInfo = shareGroupInfo;
        }

        public void setShoppings(int shoppings) {
            this.shoppings = shoppings;
        }

        public void setVideoList(ArrayList<Video> videoList) {
            this.videoList = videoList;
        }

        public String getMemberAuth() {
            return memberAuth;
        }

        public void setMemberAuth(String memberAuth) {
            this.memberAuth = memberAuth;
        }
    }

    /**
     * This is an inner, non-static class like ChatroomDetail, so a Video needs an enclosing
     * ChatroomDetailBean, and serializing it writes that bean as well. It carries one recorded
     * item's cover, type, length, name and URL as strings.
     */
    public class Video implements Serializable {
        String backImage;
        // 1 视频 2语音
        String livingType;
        /**
         * The length is kept as a string with no unit stated here, so parse it before comparing
         * durations.
         */
        String longTime;
        String videoName;
        String videoUrl;

        public String getBackImage() {
            return backImage;
        }

        public String getLivingType() {
            return livingType;
        }

        public String getLongTime() {
            return longTime;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setBackImage(String backImage) {
            this.backImage = backImage;
        }

        public void setLivingType(String livingType) {
            this.livingType = livingType;
        }

        public void setLongTime(String longTime) {
            this.longTime = longTime;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }


}
