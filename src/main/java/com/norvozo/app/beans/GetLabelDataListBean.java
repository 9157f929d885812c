/*
 * Models a list payload made of records, each holding sixty String properties plus two nested
 * objects: a GroupInfoBean and a member record. Data goes in through the setters and comes out
 * unchanged through the matching getters. No method validates, converts or copies anything. The
 * list and the nested objects are shared by reference, so anyone holding a returned object sees
 * later changes made through the setters. Both nested classes are inner classes, so every instance
 * is tied to an instance of the class that encloses it.
 */
package com.norvozo.app.beans;

import java.util.List;

/**
 * Inherits whatever ParentBean holds and adds only the record list.
 */
public class GetLabelDataListBean extends ParentBean{
    /**
     * Null until setData is called, so callers that iterate getData() must handle null as well as
     * an empty list.
     */
    private List<GetLabelDataListBeanData> data;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean's list.
     */
    public List<GetLabelDataListBeanData> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference. Passing null clears the property, and later changes to
     * the passed list show through getData.
     */
    public void setData(List<GetLabelDataListBeanData> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance holds a hidden reference to its enclosing
     * GetLabelDataListBean. Code outside must create one as outer.new GetLabelDataListBeanData().
     * Every property starts as null and changes only through its setter.
     */
    public class GetLabelDataListBeanData{
        /**
         * The counts, amounts, prices, times and flags below are all Strings, so nothing checks
         * their format. Numeric use needs parsing, and Integer.parseInt throws
         * NumberFormatException on null or on text such as "1.5".
         */
        private String address;
        private String articleId;
        private String backImage;
        /**
         * Because counts are text, they sort by character, not by value: "12".compareTo("9") is
         * negative since '1' comes before '9'. Parse counts before ordering records by them.
         */
        private String buyCount;
        private String charity;
        /**
         * Amounts compared as text can disagree with their numbers: "9.90".equals("9.9") is false.
         * Compare after converting, for example with new BigDecimal(a).compareTo(new
         * BigDecimal(b)).
         */
        private String charityAmount;
        private String chatroomId;
        private String chatroomName;
        private String cid;
        private String classId;
        private String classType;
        private String coinType;
        private String commentCount;
        private String content;
        /**
         * Times are plain text as well. Nothing here parses them, so ordering by createTime
         * compares characters and only matches time order if every value has the same fixed
         * layout.
         */
        private String createTime;
        private String description;
        private String distance;
        private String fileName;
        private String fileType;
        private String fileUrl;
        private String groupId;
        /**
         * One of the two non-String properties; it holds a GroupInfoBean reference that stays null
         * until setGroupInfo is called.
         */
        private GroupInfoBean groupInfo;
        private String image;
        private String imageCount;
        /**
         * The is-prefixed flags are Strings rather than booleans, so test them with equals against
         * the expected text. Using == compares references and can be false for equal text.
         */
        private String isAttention;
        private String isCollect;
        private String isFollow;
        private String isPrivate;
        private String isShow;
        private String isSkillAuth;
        private String isStore;
        private String job;
        private String likeCount;
        private String liveStreaming;
        private String livingStatus;
        private String livingTime;
        private String livingType;
        /**
         * Nested member record, null until setMember is called. Its memberId, memberAuth, job and
         * photo are separate fields from this record's same-named properties, so setting one copy
         * never updates the other.
         */
        private GetLabelDataMember member;
        private String memberAuth;
        private String memberId;
        private String mp3Time;
        private String nickName;
        private String photo;
        private String playCount;
        private String preDate;
        /**
         * price and specialPrice are independent text fields; nothing here relates them or chooses
         * which one applies.
         */
        private String price;
        private String privateStatus;
        private String readCount;
        private String recommend;
        private String recommendType;
        private String rewardAmount;
        private String shareImage;
        private String specialPrice;
        private String specialPriceClass;
        private String storeCount;
        /**
         * Holds a single String value, not a collection; any splitting or parsing is left to the
         * reader.
         */
        private String storeList;
        private String title;
        private String typeId;
        private String userAuth;
        private String userImage;
        private String userName;
        private String viewCount;

        /**
         * Each getter returns its field unchanged, so a property that was never set reads as null
         * rather than an empty string.
         */
        public String getAddress() {
            return address;
        }

        public String getArticleId() {
            return articleId;
        }

        public String getBackImage() {
            return backImage;
        }

        public String getBuyCount() {
            return buyCount;
        }

        public String getCharity() {
            return charity;
        }

        public String getCharityAmount() {
            return charityAmount;
        }

        public String getChatroomId() {
            return chatroomId;
        }

        public String getChatroomName() {
            return chatroomName;
        }

        public String getCid() {
            return cid;
        }

        public String getClassId() {
            return classId;
        }

        public String getClassType() {
            return classType;
        }

        public String getCoinType() {
            return coinType;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDescription() {
            return description;
        }

        public String getDistance() {
            return distance;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileType() {
            return fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getGroupId() {
            return groupId;
        }

        /**
         * Returns the same GroupInfoBean instance that was set, so edits made through the result
         * change this record's group info.
         */
        public GroupInfoBean getGroupInfo() {
            return groupInfo;
        }

        public String getImage() {
            return image;
        }

        public String getImageCount() {
            return imageCount;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public String getIsPrivate() {
            return isPrivate;
        }

        public String getIsShow() {
            return isShow;
        }

        public String getIsSkillAuth() {
            return isSkillAuth;
        }

        public String getIsStore() {
            return isStore;
        }

        public String getJob() {
            return job;
        }

        public String getLikeCount() {
            return likeCount;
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

        public String getLivingType() {
            return livingType;
        }

        /**
         * May return null, so a chain such as getMember().getPhoto() throws NullPointerException
         * for records whose member was never set.
         */
        public GetLabelDataMember getMember() {
            return member;
        }

        public String getMemberAuth() {
            return memberAuth;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMp3Time() {
            return mp3Time;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * Reads this record's own photo field; the member object's photo is read through
         * getMember() and may differ.
         */
        public String getPhoto() {
            return photo;
        }

        public String getPlayCount() {
            return playCount;
        }

        public String getPreDate() {
            return preDate;
        }

        public String getPrice() {
            return price;
        }

        public String getPrivateStatus() {
            return privateStatus;
        }

        public String getReadCount() {
            return readCount;
        }

        public String getRecommend() {
            return recommend;
        }

        public String getRecommendType() {
            return recommendType;
        }

        public String getRewardAmount() {
            return rewardAmount;
        }

        public String getShareImage() {
            return shareImage;
        }

        public String getSpecialPrice() {
            return specialPrice;
        }

        public String getSpecialPriceClass() {
            return specialPriceClass;
        }

        public String getStoreCount() {
            return storeCount;
        }

        public String getStoreList() {
            return storeList;
        }

        public String getTitle() {
            return title;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getUserAuth() {
            return userAuth;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getUserName() {
            return userName;
        }

        public String getViewCount() {
            return viewCount;
        }

        /**
         * Each setter stores its argument as given. Null, empty or padded text is kept without
         * checks, and the last call wins.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public void setBackImage(String backImage) {
            this.backImage = backImage;
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }

        public void setCharity(String charity) {
            this.charity = charity;
        }

        public void setCharityAmount(String charityAmount) {
            this.charityAmount = charityAmount;
        }

        public void setChatroomId(String chatroomId) {
            this.chatroomId = chatroomId;
        }

        public void setChatroomName(String chatroomName) {
            this.chatroomName = chatroomName;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public void setClassType(String classType) {
            this.classType = classType;
        }

        public void setCoinType(String coinType) {
            this.coinType = coinType;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        /**
         * Stores the reference, so the caller and this record then share one GroupInfoBean.
         */
        public void setGroupInfo(GroupInfoBean groupInfo) {
            this.groupInfo = groupInfo;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImageCount(String imageCount) {
            this.imageCount = imageCount;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }

        public void setIsPrivate(String isPrivate) {
            this.isPrivate = isPrivate;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public void setIsSkillAuth(String isSkillAuth) {
            this.isSkillAuth = isSkillAuth;
        }

        public void setIsStore(String isStore) {
            this.isStore = isStore;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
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

        public void setLivingType(String livingType) {
            this.livingType = livingType;
        }

        /**
         * The member object must already exist, and because it is an inner class it is made from a
         * data instance, e.g. record.new GetLabelDataMember().
         */
        public void setMember(GetLabelDataMember member) {
            this.member = member;
        }

        public void setMemberAuth(String memberAuth) {
            this.memberAuth = memberAuth;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setMp3Time(String mp3Time) {
            this.mp3Time = mp3Time;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setPlayCount(String playCount) {
            this.playCount = playCount;
        }

        public void setPreDate(String preDate) {
            this.preDate = preDate;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPrivateStatus(String privateStatus) {
            this.privateStatus = privateStatus;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public void setRecommendType(String recommendType) {
            this.recommendType = recommendType;
        }

        public void setRewardAmount(String rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public void setShareImage(String shareImage) {
            this.shareImage = shareImage;
        }

        public void setSpecialPrice(String specialPrice) {
            this.specialPrice = specialPrice;
        }

        public void setSpecialPriceClass(String specialPriceClass) {
            this.specialPriceClass = specialPriceClass;
        }

        public void setStoreCount(String storeCount) {
            this.storeCount = storeCount;
        }

        public void setStoreList(String storeList) {
            this.storeList = storeList;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setUserAuth(String userAuth) {
            this.userAuth = userAuth;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setViewCount(String viewCount) {
            this.viewCount = viewCount;
        }

        /**
         * Inner class of GetLabelDataListBeanData holding eight String properties, all null until
         * set. Each instance keeps a hidden reference to the record that created it, which in turn
         * refers to its enclosing list bean.
         */
        public class GetLabelDataMember{
            private String easemobId;
            private String expert;
            private String job;
            private String memberAuth;
            private String memberId;
            private String memberName;
            private String memberType;
            private String photo;

            public String getEasemobId() {
                return easemobId;
            }

            public String getExpert() {
                return expert;
            }

            public String getJob() {
                return job;
            }

            /**
             * Reads the member's own memberAuth. The enclosing record's getMemberAuth reads a
             * different field and may return a different value.
             */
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

            /**
             * Setters keep values exactly as given, without trimming or checks.
             */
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

    }
}
