/*
 * Holds the full detail of one dynamic as a mutable data holder. It covers the author, text, nine
 * small and nine big image slots plus an image list, location, counters, and skill, shop, article,
 * audio, video, seller and group-activity fields. Many fields are public and also have getters and
 * setters over the same storage, so field writes and accessor calls stay in step. Every accessor
 * stores or returns its field as is. Unset objects and strings are null, except skillId, which
 * starts as an empty string, while int and boolean fields start at 0 and false. Nested beans from
 * NewDynamicBean and GroupSpaceDetailBean are held by reference.
 */
package com.norvozo.app.beans;

import java.util.HashMap;
import java.util.List;

/**
 * 描述: 动态详情对象
 */
public class DynamicDetailListBean {
    public String DynamicId;// 圈子ID
    public String MemberId;// 创建人id
    public String Nickname;// 创建人昵称
    public String Job;// 创建人职位
    public String MemPhoto;// 头像
    public String Createtime;// 创建时间
    public String DynamicAddress;// 圈子简介
    public String Content;// 文本
    /**
     * Image0 through Image8 are nine independent slots paired by index with BigImage0 through
     * BigImage8. Nothing in this class keeps a pair such as Image3 and BigImage3 in step, so that
     * is left to the code that fills them.
     */
    public String Image0;// 圈子图片1
    public String Image1;// 圈子图片2
    public String Image2;// 圈子图片3
    public String Image3;// 圈子图片4
    public String Image4;// 圈子图片5
    public String Image5;// 圈子图片6
    public String Image6;// 圈子图片7
    public String Image7;// 圈子图片8
    public String Image8;// 圈子图片9
    public String BigImage0;// 圈子大图1
    public String BigImage1;// 圈子大图2
    public String BigImage2;// 圈子大图3
    public String BigImage3;// 圈子大图4
    public String BigImage4;// 圈子大图5
    public String BigImage5;// 圈子大图6
    public String BigImage6;// 圈子大图7
    public String BigImage7;// 圈子大图8
    public String BigImage8;// 圈子大图9
    /**
     * Lon, Lat and Distance are kept as text, so any numeric use needs a parse by the caller.
     * Double.parseDouble throws on null or on non-numeric text.
     */
    public String Lon;
    public String Lat;
    /**
     * Shares its name with the inner ImageList type. In a type position such as List<ImageList>
     * the name means the class. Where a simple name could be either, Java takes it as this field.
     */
    public List<ImageList> ImageList;
    public String IsLike;// 是否点赞了
    public String Distance;
    /**
     * A primitive that starts at 0 before setNum is called. It can never be null, so an explicit 0
     * and a value that was never set look the same.
     */
    public int Num;
    public String Labels;
    public String gostype;
    public String IsCollect;
    public String MemberRemark;
    public String IsParter;
    /**
     * Private counter kept apart from the public CommentCount field. getComment and
     * getCommentCount read different storage, so setting one leaves the other unchanged.
     */
    private int Comment;
    /**
     * Two-level map keyed by strings. Because the inner value type is a wildcard, values read
     * through this type come out as Object and need a cast. Only null can be put into an inner map
     * through this reference.
     */
    public HashMap<String, HashMap<String, ?>> DynamicData;
    /**
     * Width and Height here belong to the outer bean and are separate from the per-entry Width and
     * Height in ImageList, despite the same names; all are strings.
     */
    private String Model;
    private String Width;
    private String Height;
    public String IsReward;
    /**
     * Private, unlike its neighbours IsLike and IsReward, so it can only be read and written
     * through getIsShield and setIsShield.
     */
    private String IsShield;
    /**
     * This field has no access modifier, so only classes in com.norvozo.app.beans can reach it
     * directly. Code elsewhere uses getMemberAuth and setMemberAuth.
     */
    String memberAuth;
    public String groupid;
    public String groupName;
    private String IsFollow;
    private String SkillStatus;
    private String SkAuth;
    public int StoreCount;
    public String skilltitle;
    private String skillPrice;
    private String skillImage;
    /**
     * Starts as an empty string, unlike skillPrice, skillImage and the other skill fields, which
     * start null. getSkillId returns "" when no skill id was ever set.
     */
    private String skillId = "";

    public NewDynamicBean.NewDynamicData.CompanyMemberData getCompanyMember() {
        return companyMember;
    }

    public void setCompanyMember(NewDynamicBean.NewDynamicData.CompanyMemberData companyMember) {
        this.companyMember = companyMember;
    }

    /**
     * Declared after the accessors that use it. Java makes a field visible to every method in its
     * class whatever the declaration order, so moving this line changes nothing.
     */
    private NewDynamicBean.NewDynamicData.CompanyMemberData companyMember;

    /**
     * Read through isBaseSkill, the JavaBeans form for a boolean property, rather than a
     * get-prefixed getter. It starts false.
     */
    private boolean baseSkill;
    private String title;//文章标题
    private String description;//文章摘要
    private String contentUrl;//文章跳转url
    private String longImage;//文章封图
    private String noticeData;

    public String getNoticeData() {
        return noticeData;
    }

    public void setNoticeData(String noticeData) {
        this.noticeData = noticeData;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

    /**
     * Being public, it can be written directly or through setCommentCount, and both touch this one
     * int, which starts at 0.
     */
    public int CommentCount;

    public String getTopicData() {
        return topicData;
    }

    public void setTopicData(String topicData) {
        this.topicData = topicData;
    }

    private String topicData;

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getPrivateState() {
        return privateState;
    }

    public void setPrivateState(String privateState) {
        this.privateState = privateState;
    }

    private String privateState;

    private String classType;

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getSellerSkillAuth() {
        return sellerSkillAuth;
    }

    public void setSellerSkillAuth(String sellerSkillAuth) {
        this.sellerSkillAuth = sellerSkillAuth;
    }

    public String getSellerMemberAuth() {
        return sellerMemberAuth;
    }

    public void setSellerMemberAuth(String sellerMemberAuth) {
        this.sellerMemberAuth = sellerMemberAuth;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    /**
     * The seller id and its two auth flags have no default. A caller that tests them must handle
     * null as well as whatever text was stored.
     */
    private String sellerId;
    private String sellerMemberAuth;
    private String sellerSkillAuth;

    public String getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(String videoWidth) {
        this.videoWidth = videoWidth;
    }

    public String getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(String videoHeight) {
        this.videoHeight = videoHeight;
    }

    /**
     * The video size is kept apart from the Width and Height fields above, so a dynamic can carry
     * both. Both pairs are strings and must be parsed before any layout arithmetic.
     */
    private String videoWidth;//视频宽
    private String videoHeight;//视频高
    private String audioUrl;//音频url
    private String audioTime;//音频时长
    private String videoUrl;//视频url
    private String videoImage;//视频封图

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }

    public String getLongImage() {
        return longImage;
    }

    public void setLongImage(String longImage) {
        this.longImage = longImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Boxed Integer, so it is null until set. Unboxing that null, as in int id = getShopId(),
     * throws NullPointerException.
     */
    private Integer shopId;
    /**
     * Also a boxed Integer that starts null, so any comparison against a numeric status needs a
     * null check first.
     */
    private Integer shopAuditStatus;
    private String shopUrl;//店铺跳转链接

    public String getShopCover() {
        return shopCover;
    }

    public void setShopCover(String shopCover) {
        this.shopCover = shopCover;
    }

    private String shopCover;//店铺封面

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public Integer getShopAuditStatus() {
        return shopAuditStatus;
    }

    public void setShopAuditStatus(Integer shopAuditStatus) {
        this.shopAuditStatus = shopAuditStatus;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    private String shopName;//店铺名字

    /**
     * Prices here and in the skill, album-video and group-activity fields are held as text with no
     * numeric checks. A value like "9.90" comes back exactly as it was set.
     */
    private String specialPrice;//专属价格
    private String specialState;//专属活动状态
    /**
     * A count kept as a string, unlike the int fields Num and StoreCount, so it is null rather
     * than 0 when unset.
     */
    private String viewedCount;

    public String getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    public String getSpecialState() {
        return specialState;
    }

    public void setSpecialState(String specialState) {
        this.specialState = specialState;
    }

    public String getViewedCount() {
        return viewedCount;
    }

    public void setViewedCount(String viewedCount) {
        this.viewedCount = viewedCount;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getAlbumVideoId() {
        return albumVideoId;
    }

    public void setAlbumVideoId(String albumVideoId) {
        this.albumVideoId = albumVideoId;
    }

    public String getAlbumVideoCover() {
        return albumVideoCover;
    }

    public void setAlbumVideoCover(String albumVideoCover) {
        this.albumVideoCover = albumVideoCover;
    }

    public String getAlbumVideoPrice() {
        return albumVideoPrice;
    }

    public void setAlbumVideoPrice(String albumVideoPrice) {
        this.albumVideoPrice = albumVideoPrice;
    }

    private String albumVideoId;
    private String albumVideoCover;
    private String albumVideoPrice;

    public String getSkillImage() {
        return skillImage;
    }

    public void setSkillImage(String skillImage) {
        this.skillImage = skillImage;
    }

    public String getSkillPrice() {
        return skillPrice;
    }

    public void setSkillPrice(String skillPrice) {
        this.skillPrice = skillPrice;
    }

    public String getSkilltitle() {
        return skilltitle;
    }

    public void setSkilltitle(String skilltitle) {
        this.skilltitle = skilltitle;
    }

    public String getSkillStatus() {
        return SkillStatus;
    }

    public void setSkillStatus(String skillStatus) {
        SkillStatus = skillStatus;
    }

    public String getSkAuth() {
        return SkAuth;
    }

    public void setSkAuth(String skAuth) {
        SkAuth = skAuth;
    }

    public int getStoreCount() {
        return StoreCount;
    }

    public void setStoreCount(int storeCount) {
        this.StoreCount = storeCount;
    }

    public String getIsFollow() {
        return IsFollow;
    }

    public void setIsFollow(String isFollow) {
        this.IsFollow = isFollow;
    }


    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getMemberAuth() {
        return memberAuth;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }

    /**
     * Held by reference and exposed through getDynamicLabel and setDynamicLabel near the end of
     * the class. The getter returns the same object, not a copy.
     */
    private NewDynamicBean.DynamicLabel dynamicLabel;//标签

    public Integer getCommentUserTenant() {
        return commentUserTenant;
    }

    public void setCommentUserTenant(Integer commentUserTenant) {
        this.commentUserTenant = commentUserTenant;
    }

    /**
     * Boxed like shopId, so an unset value is null and must be checked before it is unboxed to
     * int.
     */
    private Integer commentUserTenant;


    public String getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public String getCommentUserPhoto() {
        return commentUserPhoto;
    }

    public void setCommentUserPhoto(String commentUserPhoto) {
        this.commentUserPhoto = commentUserPhoto;
    }

    public String getCommentUserJob() {
        return commentUserJob;
    }

    public void setCommentUserJob(String commentUserJob) {
        this.commentUserJob = commentUserJob;
    }


    public String getMemberRemark() {
        return MemberRemark;
    }

    public void setMemberRemark(String memberRemark) {
        this.MemberRemark = memberRemark;
    }

    public String getCommentMemberAuth() {
        return commentMemberAuth;
    }

    public void setCommentMemberAuth(String commentMemberAuth) {
        this.commentMemberAuth = commentMemberAuth;
    }

    /**
     * These five fields describe one commenter, but each has its own setter. Nothing here keeps
     * the id, name, photo, job and auth flag consistent with one another.
     */
    private String commentUserId;//人人赞文内评论者id
    private String commentUserName;//人人赞文内评论者name
    private String commentUserPhoto;//人人赞文内评论者头像
    private String commentUserJob;//人人赞文内评论者职位
    private String commentMemberAuth;
    /**
     * Has no initial value, so it is null until set. The comment bean's coinType, by contrast,
     * starts as an empty string.
     */
    private String coinType;

    public String getCoinType() {
        return coinType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    private String contentId;


    public int getComment() {
        return Comment;
    }

    public void setComment(int comment) {
        Comment = comment;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int num) {
        this.Num = num;
    }

    public String getLabels() {
        return Labels;
    }

    public void setLabels(String labels) {
        this.Labels = labels;
    }

    public String getIsCollect() {
        return IsCollect;
    }

    public void setIsCollect(String isCollect) {
        this.IsCollect = isCollect;
    }

    public String getMemPhoto() {
        return MemPhoto;
    }

    public String getNickname() {
        return Nickname;
    }

    public String getDynamicId() {
        return DynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.DynamicId = dynamicId;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        this.MemberId = memberId;
    }

    public void setNickname(String nickname) {
        this.Nickname = nickname;
    }

    public String getJob() {
        return Job;
    }

    public void setJob(String job) {
        this.Job = job;
    }

    public void setMemPhoto(String memPhoto) {
        this.MemPhoto = memPhoto;
    }

    public String getCreatetime() {
        return Createtime;
    }

    public void setCreatetime(String createtime) {
        this.Createtime = createtime;
    }

    public String getDynamicAddress() {
        return DynamicAddress;
    }

    public void setDynamicAddress(String dynamicAddress) {
        this.DynamicAddress = dynamicAddress;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public String getImage0() {
        return Image0;
    }

    public void setImage0(String image0) {
        this.Image0 = image0;
    }

    public String getImage1() {
        return Image1;
    }

    public void setImage1(String image1) {
        this.Image1 = image1;
    }

    public String getImage2() {
        return Image2;
    }

    public void setImage2(String image2) {
        this.Image2 = image2;
    }

    public String getImage3() {
        return Image3;
    }

    public void setImage3(String image3) {
        this.Image3 = image3;
    }

    public String getImage4() {
        return Image4;
    }

    public void setImage4(String image4) {
        this.Image4 = image4;
    }

    public String getImage5() {
        return Image5;
    }

    public void setImage5(String image5) {
        this.Image5 = image5;
    }

    public String getImage6() {
        return Image6;
    }

    public void setImage6(String image6) {
        this.Image6 = image6;
    }

    public String getImage7() {
        return Image7;
    }

    public void setImage7(String image7) {
        this.Image7 = image7;
    }

    public String getImage8() {
        return Image8;
    }

    public void setImage8(String image8) {
        this.Image8 = image8;
    }

    public String getBigImage0() {
        return BigImage0;
    }

    public void setBigImage0(String bigImage0) {
        this.BigImage0 = bigImage0;
    }

    public String getBigImage1() {
        return BigImage1;
    }

    public void setBigImage1(String bigImage1) {
        this.BigImage1 = bigImage1;
    }

    public String getBigImage2() {
        return BigImage2;
    }

    public void setBigImage2(String bigImage2) {
        this.BigImage2 = bigImage2;
    }

    public String getBigImage3() {
        return BigImage3;
    }

    public void setBigImage3(String bigImage3) {
        this.BigImage3 = bigImage3;
    }

    public String getBigImage4() {
        return BigImage4;
    }

    public void setBigImage4(String bigImage4) {
        this.BigImage4 = bigImage4;
    }

    public String getBigImage5() {
        return BigImage5;
    }

    public void setBigImage5(String bigImage5) {
        this.BigImage5 = bigImage5;
    }

    public String getBigImage6() {
        return BigImage6;
    }

    public void setBigImage6(String bigImage6) {
        this.BigImage6 = bigImage6;
    }

    public String getBigImage7() {
        return BigImage7;
    }

    public void setBigImage7(String bigImage7) {
        this.BigImage7 = bigImage7;
    }

    public String getBigImage8() {
        return BigImage8;
    }

    public void setBigImage8(String bigImage8) {
        this.BigImage8 = bigImage8;
    }

    public String getLon() {
        return Lon;
    }

    public void setLon(String lon) {
        this.Lon = lon;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        this.Lat = lat;
    }

    public List<ImageList> getImageList() {
        return ImageList;
    }

    public void setImageList(List<ImageList> imageList) {
        this.ImageList = imageList;
    }

    public String getIsLike() {
        return IsLike;
    }

    public void setIsLike(String isLike) {
        this.IsLike = isLike;
    }

    public String getIsShield() {
        return IsShield;
    }

    public void setIsShield(String isShield) {
        this.IsShield = isShield;
    }

    public String getIsReward() {
        return IsReward;
    }

    public void setIsReward(String isReward) {
        this.IsReward = isReward;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        this.Distance = distance;
    }

    public String getWidth() {
        return Width;
    }

    public void setWidth(String width) {
        this.Width = width;
    }

    public String getHeight() {
        return Height;
    }

    public void setHeight(String height) {
        this.Height = height;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        this.Model = model;
    }

    public String getIsParter() {
        return IsParter;
    }

    public void setIsParter(String isParter) {
        this.IsParter = isParter;
    }

    // 聚合内容详情
    public HashMap<String, HashMap<String, ?>> getDynamicData() {
        // Returns the stored outer map itself, so edits made through the returned reference change
        // this bean's data.
        return DynamicData;
    }

    public void setDynamicData(HashMap<String, HashMap<String, ?>> dynamicData) {
        DynamicData = dynamicData;
    }

    // 图片列表
    public class ImageList {
        /**
         * ImageList is an inner class that is not static, so each entry needs an enclosing bean,
         * as in detail.new ImageList(). Code that builds entries reflectively must also supply
         * that outer instance.
         */
        public String Image;
        public String BigImage;
        /**
         * Image and BigImage above are public with no accessors, so they are used only as fields.
         * Width and Height are private and go through their getters and setters.
         */
        private String Width;
        private String Height;

        public String getWidth() {
            return Width;
        }

        public void setWidth(String width) {
            this.Width = width;
        }

        public String getHeight() {
            return Height;
        }

        public void setHeight(String height) {
            this.Height = height;
        }
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }


    public boolean isBaseSkill() {
        return baseSkill;
    }

    public void setBaseSkill(boolean baseSkill) {
        this.baseSkill = baseSkill;
    }

    public String getSkillDescrible() {
        return skillDescrible;
    }

    public void setSkillDescrible(String skillDescrible) {
        this.skillDescrible = skillDescrible;
    }

    private String skillDescrible;//产品描述

    public String getGroupActivityDesc() {
        return groupActivityDesc;
    }

    public void setGroupActivityDesc(String groupActivityDesc) {
        this.groupActivityDesc = groupActivityDesc;
    }

    public String getGroupActivityExist() {
        return groupActivityExist;
    }

    public void setGroupActivityExist(String groupActivityExist) {
        this.groupActivityExist = groupActivityExist;
    }

    /**
     * Every group-activity field, groupActivityExist included, is a string. Whether an activity
     * exists is whatever text was stored; nothing here turns it into a boolean.
     */
    private String groupActivityDesc;// 描述 圈内活动详情
    private String groupActivityExist;// 该圈是否存在活动
    private String groupActivityId;// 圈内活动id
    private String groupActivityTilte;// 圈内活动标题
    private String groupActivityCover;// 圈内活动封面图
    private String groupActivityWebsite;// 圈内活动url
    private String groupActivityPrice;// 圈内活动价格


    public String getGroupActivityTilte() {
        return groupActivityTilte;
    }

    public void setGroupActivityTilte(String groupActivityTilte) {
        this.groupActivityTilte = groupActivityTilte;
    }

    public String getGroupActivityCover() {
        return groupActivityCover;
    }

    public void setGroupActivityCover(String groupActivityCover) {
        this.groupActivityCover = groupActivityCover;
    }

    public String getGroupActivityWebsite() {
        return groupActivityWebsite;
    }

    public void setGroupActivityWebsite(String groupActivityWebsite) {
        this.groupActivityWebsite = groupActivityWebsite;
    }

    public String getGroupActivityPrice() {
        return groupActivityPrice;
    }

    public void setGroupActivityPrice(String groupActivityPrice) {
        this.groupActivityPrice = groupActivityPrice;
    }


    /**
     * A string with no default, like buyscore declared further down. Both are stored and returned
     * unchanged.
     */
    private String buyflage;

    public String getBuyflage() {
        return buyflage;
    }

    public void setBuyflage(String buyflage) {
        this.buyflage = buyflage;
    }

    public String getBuyscore() {
        return buyscore;
    }

    public void setBuyscore(String buyscore) {
        this.buyscore = buyscore;
    }

    private String classTitle;

    public String getClassTitle() {
        return classTitle;
    }

    public void setClassTitle(String classTitle) {
        this.classTitle = classTitle;
    }

    private String buyscore;

    public NewDynamicBean.DynamicLabel getDynamicLabel() {
        return dynamicLabel;
    }

    public void setDynamicLabel(NewDynamicBean.DynamicLabel dynamicLabel) {
        this.dynamicLabel = dynamicLabel;
    }


    public GroupSpaceDetailBean.GroupSpaceDetail getShareGroupInfo() {
        return shareGroupInfo;
    }

    public void setShareGroupInfo(GroupSpaceDetailBean.GroupSpaceDetail shareGroupInfo) {
        this.shareGroupInfo = shareGroupInfo;
    }

    /**
     * Has no access modifier, so classes in this package may assign it directly without going
     * through setShareGroupInfo.
     */
    GroupSpaceDetailBean.GroupSpaceDetail shareGroupInfo;//分享圈子

    public String getGostype() {
        return gostype;
    }

    public void setGostype(String gostype) {
        this.gostype = gostype;
    }

    /**
     * Held by reference. getFromGroup returns the same object, so changes made through it are seen
     * by this bean.
     */
    private NewDynamicBean.FromGroup fromGroup;

    public NewDynamicBean.FromGroup getFromGroup() {
        return fromGroup;
    }

    public void setFromGroup(NewDynamicBean.FromGroup fromGroup) {
        this.fromGroup = fromGroup;
    }
}
