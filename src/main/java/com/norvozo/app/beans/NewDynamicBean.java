/*
 * Holds a public list of entry objects that are plain mutable data with no logic beyond field
 * access. Each entry stores many string fields plus nested objects for images, a company record, a
 * label and a source group. Every nested type is a non-static inner class, so each instance is
 * tied to an enclosing one: NewDynamicData, DynamicLabel and FromGroup need a NewDynamicBean,
 * while ImageItem and CompanyMemberData need a NewDynamicData. Getters return stored references
 * directly, so lists, maps and nested objects are shared with callers rather than copied. Most
 * numeric-looking values are kept as strings, and only distance, distanceMap, dynamicAddress, job,
 * memPhoto and memberRemark start as empty strings.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 最新朋友圈
 */
public class NewDynamicBean extends ParentBean {
    /**
     * Public and unassigned, so it stays null until something fills it, and callers that iterate
     * it need a null check first. Its elements can only be built through an existing bean, e.g.
     * bean.new NewDynamicData(), because NewDynamicData is an inner class.
     */
    public List<NewDynamicData> data;

    /**
     * Non-static, so each instance holds a hidden reference to the NewDynamicBean that created it.
     * Code inside it can call new DynamicLabel() or new FromGroup() directly, because those are
     * inner classes of the same outer bean and the enclosing instance is supplied implicitly.
     */
    public class NewDynamicData {

        /**
         * createtime is kept as unparsed text; no field in this class is validated, trimmed or
         * converted when set.
         */
        private String createtime;
        private String title;
        private String id;
        private String audioTime;
        private String classTitle;
        private String content;
        /**
         * distance and distanceMap start as empty strings, so their getters return "" rather than
         * null until a setter runs; passing null to either setter removes that guarantee.
         */
        private String distance = "";
        private String distanceMap = "";
        /**
         * price is a string, so any arithmetic needs parsing by the caller, and both
         * Integer.parseInt and new BigDecimal throw NumberFormatException on an empty or
         * non-numeric value.
         */
        private String price;
        private String image1;
        private String image2;
        private String image3;
        /**
         * lat and lon are strings, so Double.parseDouble is needed before any math on them; it
         * throws NullPointerException on null and NumberFormatException on an empty string.
         */
        private String lat;
        private String lon;
        private String model;
        /**
         * width and height are strings, so a ratio must be computed from parsed values: for 1080
         * and 1920, 1920.0 / 1080 gives about 1.78, while integer division of the parsed ints
         * gives 1.
         */
        private String width;
        private String height;
        private String store;
        private String isStore;
        /**
         * viewedCount is text, so a local increment means parsing and writing back, e.g. "41"
         * parses to 41 and setViewedCount("42") stores the new value.
         */
        private String viewedCount;
        private String nickname;
        private String memberId;
        private String commentMemberAuth;
        private String commentUserId;
        private String commentUserName;
        private String isFollow;
        private String commentUserPhoto;
        private String classType;
        private String contentId;
        /**
         * dynamicAddress also defaults to an empty string. The false initializer on location
         * changes nothing, since a boolean field is already false by default.
         */
        private String dynamicAddress = "";
        private boolean location = false;
        private String isapply;
        private String coinType;
        private String memberAuth;
        private String skillDescrible;
        private String unit;
        private String skilltitle;
        private String sellerSkillAuth;
        private String skillId;
        private String skillStatus;
        private String sellerId;
        /**
         * baseSkill is a primitive boolean, so it reads false when never set and cannot hold an
         * absent value, unlike the string fields, which read null when never set.
         */
        private boolean baseSkill;
        private String description;
        private String skillImage;
        private String specialPrice;
        private String videoWidth;
        private String videoHeight;
        private String videoUrl;
        private String videoImage;
        private String albumVideoCover;
        private String albumVideoPrice;
        private String isCollect;
        private String albumVideoId;
        private String bigImage3;
        private String bigImage2;
        private String bigImage1;
        private String specialState;
        private String skillPrice;
        private String audioUrl;
        private String shopUrl;
        private String topicData;
        private String groupActivityWebsite;
        private String noticeData;
        private String privateState;
        private String redpackType;
        private String openClassStatus;
        private String groupActivityCover;
        private String groupActivityPrice;
        private String shopCover;
        private String groupActivityTilte;
        private String groupActivityDesc;
        private String groupActivityExist;
        private String buyflage;
        private String shopName;
        private String buyscore;
        private String groupActivityId;
        /**
         * memberRemark and the five fields after it are public, so code can read and write them
         * directly as well as through their getters and setters; memberRemark starts as an empty
         * string while the other five start null.
         */
        public String memberRemark = "";
        public String groupid;
        public String groupName;
        public String typeImage;
        public String gostype;
        public String isParter;
        /**
         * fromGroup carries its own groupId and groupName, separate from the groupid and groupName
         * fields above; setting one pair never updates the other.
         */
        private FromGroup fromGroup;
        private String applyNum;
        private String sellerMemberAuth;
        private String shopAddress;
        /**
         * shopAuditStatus, shopId and commentUserTenant are Integer objects, so they are null when
         * unset, and unboxing a getter result into an int, as in int id = getShopId(), throws
         * NullPointerException in that case.
         */
        private Integer shopAuditStatus;
        private Integer shopId;
        private String isAuth;
        /**
         * job and memPhoto also start as empty strings rather than null.
         */
        private String job = "";
        private String memPhoto = "";

        private String commentUserJob;
        /**
         * CompanyMemberData is inner to NewDynamicData, so a value for this field must be created
         * from an entry, e.g. entry.new CompanyMemberData().
         */
        private CompanyMemberData companyMember;
        private Integer commentUserTenant;

        private List<FavortItem> dynamicStoreList;
        private List<CommentItem> dynamicCommentList;
        /**
         * Package-private, so classes in this package can reach it without the accessors. The
         * inner maps use a wildcard value type, so through this declared type only null can be put
         * into an inner map, and values read from it come back typed as Object and need a cast.
         */
        HashMap<String, HashMap<String, ?>> dynamicData;

        private Rescue rescue;
        private DynamicLabel dynamicLabel;
        /**
         * Each ImageItem is inner to NewDynamicData, so every element carries a reference to the
         * entry that created it.
         */
        private List<ImageItem> imageList;


        /**
         * Each getter returns the field as stored with no default substitution: string fields
         * without an initializer return null until set, and the list, map and nested-object
         * getters return the same instance, so changing it changes this entry.
         */
        public String getAlbumVideoCover() {
            return albumVideoCover;
        }

        public String getAlbumVideoId() {
            return albumVideoId;
        }

        public String getAlbumVideoPrice() {
            return albumVideoPrice;
        }

        public String getApplyNum() {
            return applyNum;
        }

        public String getAudioTime() {
            return audioTime;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getBigImage1() {
            return bigImage1;
        }

        public String getBigImage2() {
            return bigImage2;
        }

        public String getBigImage3() {
            return bigImage3;
        }

        public String getBuyflage() {
            return buyflage;
        }

        public String getBuyscore() {
            return buyscore;
        }

        public String getClassTitle() {
            return classTitle;
        }

        public String getClassType() {
            return classType;
        }

        public String getCoinType() {
            return coinType;
        }

        /**
         * comment, insertVideoImg and longImage are declared further down, after ImageItem;
         * methods may use instance fields declared later in the class body, so that placement does
         * not affect these accessors.
         */
        public String getComment() {
            return comment;
        }

        public String getCommentMemberAuth() {
            return commentMemberAuth;
        }

        public String getCommentUserId() {
            return commentUserId;
        }

        public String getCommentUserJob() {
            return commentUserJob;
        }

        public String getCommentUserName() {
            return commentUserName;
        }

        public String getCommentUserPhoto() {
            return commentUserPhoto;
        }

        public Integer getCommentUserTenant() {
            return commentUserTenant;
        }

        public CompanyMemberData getCompanyMember() {
            return companyMember;
        }

        public String getContent() {
            return content;
        }

        public String getContentId() {
            return contentId;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDescription() {
            return description;
        }

        public String getDistance() {
            return distance;
        }

        public String getDistanceMap() {
            return distanceMap;
        }

        public String getDynamicAddress() {
            return dynamicAddress;
        }

        /**
         * Returns the stored list itself; adding to or clearing it from outside alters this
         * entry's data.
         */
        public List<CommentItem> getDynamicCommentList() {
            return dynamicCommentList;
        }

        /**
         * Returns the live outer map, and the inner maps it holds are shared as well.
         */
        public HashMap<String, HashMap<String, ?>> getDynamicData() {
            return dynamicData;
        }

        public DynamicLabel getDynamicLabel() {
            return dynamicLabel;
        }

        public List<FavortItem> getDynamicStoreList() {
            return dynamicStoreList;
        }

        public FromGroup getFromGroup() {
            return fromGroup;
        }

        public String getGostype() {
            return gostype;
        }

        public String getGroupActivityCover() {
            return groupActivityCover;
        }

        public String getGroupActivityDesc() {
            return groupActivityDesc;
        }

        public String getGroupActivityExist() {
            return groupActivityExist;
        }

        public String getGroupActivityId() {
            return groupActivityId;
        }

        public String getGroupActivityPrice() {
            return groupActivityPrice;
        }

        public String getGroupActivityTilte() {
            return groupActivityTilte;
        }

        public String getGroupActivityWebsite() {
            return groupActivityWebsite;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupid() {
            return groupid;
        }

        public String getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public String getImage1() {
            return image1;
        }

        public String getImage2() {
            return image2;
        }

        public String getImage3() {
            return image3;
        }

        /**
         * An entry whose images were never set returns null here, not an empty list.
         */
        public List<ImageItem> getImageList() {
            return imageList;
        }

        public String getInsertVideoImg() {
            return insertVideoImg;
        }

        public String getIsAuth() {
            return isAuth;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public String getIsParter() {
            return isParter;
        }

        public String getIsStore() {
            return isStore;
        }

        public String getIsapply() {
            return isapply;
        }

        public String getJob() {
            return job;
        }

        public String getLat() {
            return lat;
        }

        /**
         * Returns false unless setLocation(true) has been called, since the field starts false.
         */
        public boolean getLocation() {
            return location;
        }

        public String getLon() {
            return lon;
        }

        public String getLongImage() {
            return longImage;
        }

        public String getMemPhoto() {
            return memPhoto;
        }

        public String getMemberAuth() {
            return memberAuth;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMemberRemark() {
            return memberRemark;
        }

        public String getModel() {
            return model;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNoticeData() {
            return noticeData;
        }

        public String getOpenClassStatus() {
            return openClassStatus;
        }

        public String getPrice() {
            return price;
        }

        public String getPrivateState() {
            return privateState;
        }

        public String getRedpackType() {
            return redpackType;
        }

        public Rescue getRescue() {
            return rescue;
        }

        public String getSellerId() {
            return sellerId;
        }

        public String getSellerMemberAuth() {
            return sellerMemberAuth;
        }

        public String getSellerSkillAuth() {
            return sellerSkillAuth;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public Integer getShopAuditStatus() {
            return shopAuditStatus;
        }

        public String getShopCover() {
            return shopCover;
        }

        public Integer getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopUrl() {
            return shopUrl;
        }

        public String getSkillDescrible() {
            return skillDescrible;
        }

        public String getSkillId() {
            return skillId;
        }

        public String getSkillImage() {
            return skillImage;
        }

        public String getSkillPrice() {
            return skillPrice;
        }

        public String getSkillStatus() {
            return skillStatus;
        }

        public String getSkilltitle() {
            return skilltitle;
        }

        public String getSpecialPrice() {
            return specialPrice;
        }

        public String getSpecialState() {
            return specialState;
        }

        public String getStore() {
            return store;
        }

        public String getTitle() {
            return title;
        }

        public String getTopicData() {
            return topicData;
        }

        public String getTypeImage() {
            return typeImage;
        }

        public String getUnit() {
            return unit;
        }

        public String getVideoHeight() {
            return videoHeight;
        }

        public String getVideoImage() {
            return videoImage;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoWidth() {
            return videoWidth;
        }

        public String getViewedCount() {
            return viewedCount;
        }

        public String getWidth() {
            return width;
        }

        /**
         * Reads the primitive field, so it returns false by default.
         */
        public boolean isBaseSkill() {
            return baseSkill;
        }

        /**
         * Each setter assigns the argument as given, with no null check, copy or validation. A
         * later call overwrites the earlier value, and setting null on a field that started as an
         * empty string makes its getter return null from then on.
         */
        public void setAlbumVideoCover(String albumVideoCover) {
            this.albumVideoCover = albumVideoCover;
        }

        public void setAlbumVideoId(String albumVideoId) {
            this.albumVideoId = albumVideoId;
        }

        public void setAlbumVideoPrice(String albumVideoPrice) {
            this.albumVideoPrice = albumVideoPrice;
        }

        public void setApplyNum(String applyNum) {
            this.applyNum = applyNum;
        }

        public void setAudioTime(String audioTime) {
            this.audioTime = audioTime;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public void setBaseSkill(boolean baseSkill) {
            this.baseSkill = baseSkill;
        }

        public void setBigImage1(String bigImage1) {
            this.bigImage1 = bigImage1;
        }

        public void setBigImage2(String bigImage2) {
            this.bigImage2 = bigImage2;
        }

        public void setBigImage3(String bigImage3) {
            this.bigImage3 = bigImage3;
        }

        public void setBuyflage(String buyflage) {
            this.buyflage = buyflage;
        }

        public void setBuyscore(String buyscore) {
            this.buyscore = buyscore;
        }

        public void setClassTitle(String classTitle) {
            this.classTitle = classTitle;
        }

        public void setClassType(String classType) {
            this.classType = classType;
        }

        public void setCoinType(String coinType) {
            this.coinType = coinType;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCommentMemberAuth(String commentMemberAuth) {
            this.commentMemberAuth = commentMemberAuth;
        }

        public void setCommentUserId(String commentUserId) {
            this.commentUserId = commentUserId;
        }

        public void setCommentUserJob(String commentUserJob) {
            this.commentUserJob = commentUserJob;
        }

        public void setCommentUserName(String commentUserName) {
            this.commentUserName = commentUserName;
        }

        public void setCommentUserPhoto(String commentUserPhoto) {
            this.commentUserPhoto = commentUserPhoto;
        }

        public void setCommentUserTenant(Integer commentUserTenant) {
            this.commentUserTenant = commentUserTenant;
        }

        public void setCompanyMember(CompanyMemberData companyMember) {
            this.companyMember = companyMember;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Passing null here makes getDistance return null despite the empty-string default.
         */
        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setDistanceMap(String distanceMap) {
            this.distanceMap = distanceMap;
        }

        public void setDynamicAddress(String dynamicAddress) {
            this.dynamicAddress = dynamicAddress;
        }

        /**
         * Stores the caller's list by reference, so later changes the caller makes to that list
         * show up in this entry.
         */
        public void setDynamicCommentList(List<CommentItem> dynamicCommentList) {
            this.dynamicCommentList = dynamicCommentList;
        }

        /**
         * Kept by reference. The parameter type requires a HashMap specifically, so another Map
         * implementation has to be copied into a HashMap before it can be passed.
         */
        public void setDynamicData(HashMap<String, HashMap<String, ?>> dynamicData) {
            this.dynamicData = dynamicData;
        }

        public void setDynamicLabel(DynamicLabel dynamicLabel) {
            this.dynamicLabel = dynamicLabel;
        }

        public void setDynamicStoreList(List<FavortItem> dynamicStoreList) {
            this.dynamicStoreList = dynamicStoreList;
        }

        public void setFromGroup(FromGroup fromGroup) {
            this.fromGroup = fromGroup;
        }

        public void setGostype(String gostype) {
            this.gostype = gostype;
        }

        public void setGroupActivityCover(String groupActivityCover) {
            this.groupActivityCover = groupActivityCover;
        }

        public void setGroupActivityDesc(String groupActivityDesc) {
            this.groupActivityDesc = groupActivityDesc;
        }

        public void setGroupActivityExist(String groupActivityExist) {
            this.groupActivityExist = groupActivityExist;
        }

        public void setGroupActivityId(String groupActivityId) {
            this.groupActivityId = groupActivityId;
        }

        public void setGroupActivityPrice(String groupActivityPrice) {
            this.groupActivityPrice = groupActivityPrice;
        }

        public void setGroupActivityTilte(String groupActivityTilte) {
            this.groupActivityTilte = groupActivityTilte;
        }

        public void setGroupActivityWebsite(String groupActivityWebsite) {
            this.groupActivityWebsite = groupActivityWebsite;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage1(String image1) {
            this.image1 = image1;
        }

        public void setImage2(String image2) {
            this.image2 = image2;
        }

        public void setImage3(String image3) {
            this.image3 = image3;
        }

        /**
         * Kept as passed. Its ImageItem elements must be built from an entry, e.g. entry.new
         * ImageItem(), and that entry need not be this one.
         */
        public void setImageList(List<ImageItem> imageList) {
            this.imageList = imageList;
        }

        public void setInsertVideoImg(String insertVideoImg) {
            this.insertVideoImg = insertVideoImg;
        }

        public void setIsAuth(String isAuth) {
            this.isAuth = isAuth;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }

        public void setIsParter(String isParter) {
            this.isParter = isParter;
        }

        public void setIsStore(String isStore) {
            this.isStore = isStore;
        }

        public void setIsapply(String isapply) {
            this.isapply = isapply;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLocation(boolean location) {
            this.location = location;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setLongImage(String longImage) {
            this.longImage = longImage;
        }

        public void setMemPhoto(String memPhoto) {
            this.memPhoto = memPhoto;
        }

        public void setMemberAuth(String memberAuth) {
            this.memberAuth = memberAuth;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setMemberRemark(String memberRemark) {
            this.memberRemark = memberRemark;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNoticeData(String noticeData) {
            this.noticeData = noticeData;
        }

        public void setOpenClassStatus(String openClassStatus) {
            this.openClassStatus = openClassStatus;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPrivateState(String privateState) {
            this.privateState = privateState;
        }

        public void setRedpackType(String redpackType) {
            this.redpackType = redpackType;
        }

        public void setRescue(Rescue rescue) {
            this.rescue = rescue;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        public void setSellerMemberAuth(String sellerMemberAuth) {
            this.sellerMemberAuth = sellerMemberAuth;
        }

        public void setSellerSkillAuth(String sellerSkillAuth) {
            this.sellerSkillAuth = sellerSkillAuth;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        /**
         * Accepts null, which leaves the value unset and makes later unboxing of
         * getShopAuditStatus throw.
         */
        public void setShopAuditStatus(Integer shopAuditStatus) {
            this.shopAuditStatus = shopAuditStatus;
        }

        public void setShopCover(String shopCover) {
            this.shopCover = shopCover;
        }

        /**
         * Accepts null as well; getShopId then returns null, not zero.
         */
        public void setShopId(Integer shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopUrl(String shopUrl) {
            this.shopUrl = shopUrl;
        }

        public void setSkillDescrible(String skillDescrible) {
            this.skillDescrible = skillDescrible;
        }

        public void setSkillId(String skillId) {
            this.skillId = skillId;
        }

        public void setSkillImage(String skillImage) {
            this.skillImage = skillImage;
        }

        public void setSkillPrice(String skillPrice) {
            this.skillPrice = skillPrice;
        }

        public void setSkillStatus(String skillStatus) {
            this.skillStatus = skillStatus;
        }

        public void setSkilltitle(String skilltitle) {
            this.skilltitle = skilltitle;
        }

        public void setSpecialPrice(String specialPrice) {
            this.specialPrice = specialPrice;
        }

        public void setSpecialState(String specialState) {
            this.specialState = specialState;
        }

        public void setStore(String store) {
            this.store = store;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopicData(String topicData) {
            this.topicData = topicData;
        }

        public void setTypeImage(String typeImage) {
            this.typeImage = typeImage;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setVideoHeight(String videoHeight) {
            this.videoHeight = videoHeight;
        }

        public void setVideoImage(String videoImage) {
            this.videoImage = videoImage;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setVideoWidth(String videoWidth) {
            this.videoWidth = videoWidth;
        }

        public void setViewedCount(String viewedCount) {
            this.viewedCount = viewedCount;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        /**
         * 图片对象
         */
        public class ImageItem implements Serializable {
            /**
             * Height and Width are public and also reachable through the getters and setters. All
             * four image values are strings, so a size such as "640" has to be parsed before use.
             */
            public String Height;
            public String Width;
            private String BigImage;
            private String Image;
            /**
             * imaLocation starts false and is the only field in ImageItem with an explicit
             * initializer.
             */
            private boolean imaLocation = false;

            public boolean getImaLocation() {
                return imaLocation;
            }

            public void setImaLocation(boolean imaLocation) {
                this.imaLocation = imaLocation;
            }

            public String getBigImage() {
                return BigImage;
            }

            public String getHeight() {
                return Height;
            }

            public String getImage() {
                return Image;
            }

            public String getWidth() {
                return Width;
            }

            /**
             * The parameters differ from the capitalized field names only in case, so the plain
             * assignment reaches the field without this and nothing is shadowed.
             */
            public void setBigImage(String bigImage) {
                BigImage = bigImage;
            }

            public void setHeight(String height) {
                Height = height;
            }

            public void setImage(String image) {
                Image = image;
            }

            public void setWidth(String width) {
                Width = width;
            }
        }

        /**
         * These three fields back getComment, getInsertVideoImg and getLongImage and their setters
         * above; all three start null.
         */
        private String insertVideoImg;
        private String comment;
        private String longImage;

        /**
         * Non-static inner class of NewDynamicData, so each instance keeps a reference to its
         * entry. It holds six strings and one list of strings, all null until set.
         */
        public class CompanyMemberData {
            private String enterprise;
            private String position;
            private String salary;
            private String title;
            private String enterpriseType;
            /**
             * labels is stored and returned by reference and is null until setLabels runs.
             */
            private List<String> labels;
            private String url;

            public String getEnterprise() {
                return enterprise;
            }

            public String getEnterpriseType() {
                return enterpriseType;
            }

            /**
             * Returns the stored list, or null if setLabels was never called.
             */
            public List<String> getLabels() {
                return labels;
            }

            public String getPosition() {
                return position;
            }

            public String getSalary() {
                return salary;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setEnterprise(String enterprise) {
                this.enterprise = enterprise;
            }

            public void setEnterpriseType(String enterpriseType) {
                this.enterpriseType = enterpriseType;
            }

            /**
             * Keeps the caller's list, not a copy, so later edits to it by the caller are visible
             * here.
             */
            public void setLabels(List<String> labels) {
                this.labels = labels;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * Inner class of NewDynamicBean. Its fields are package-private, so other classes in
     * com.norvozo.app.beans can set them without the setters. isSelect is held as a String, not a
     * boolean.
     */
    public class DynamicLabel {
        /**
         * All three fields start null. Compare isSelect with the literal on the left, as in
         * literal.equals(getIsSelect()), which also avoids a NullPointerException while it is
         * unset.
         */
        String labelId;
        String labelName;
        String isSelect;

        public String getLabelId() {
            return labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        /**
         * Returns null until setIsSelect runs, since the field has no default.
         */
        public String getIsSelect() {
            return isSelect;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }
    }

    /**
     * Inner class of NewDynamicBean, so an instance needs a bean even when it is attached to an
     * entry through setFromGroup.
     */
    public class FromGroup {
        /**
         * Package-private fields, so same-package code can bypass the setters; both start null.
         */
        String groupId;
        String groupName;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        /**
         * Stores the value as given, with no link to NewDynamicData.groupid.
         */
        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }

}
