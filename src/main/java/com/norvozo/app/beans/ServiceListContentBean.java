/*
 * Holds one entry of a service or dynamic-post list as a plain data object, whose methods do
 * nothing beyond returning or assigning a single field, with no validation, parsing or copying.
 * Nearly every value is kept as a String, even counts, sizes, coordinates and flags, so callers
 * must parse and null-check what they read. Many fields are public and also have accessors, and
 * both routes reach the same storage. The nested ImageItem type carries the per-image data held in
 * ImageList.
 */
package com.norvozo.app.beans;

import java.util.HashMap;
import java.util.List;

/**
 * 服务列表的实体bean
 */
public class ServiceListContentBean {
    public String Id;
    public String MemberId;
    public String Nickname;
    public String MemPhoto;
    public String Photo;
    public String SkAuth;
    public String Comment;
    /**
     * Primitive boolean, so it starts false rather than null like the String fields, and is read
     * through isBaseSkill.
     */
    private boolean baseSkill;

    private String skillhtmlurl;
    /**
     * Backs getCommentCount and setCommentCount. Java names are case-sensitive, so the upper-case
     * CommentCount on the next line is a separate field that this accessor pair never reads or
     * writes.
     */
    private String commentCount;
    private String CommentCount;
    /**
     * Three fixed image slots, each paired with a BigImage slot below. They are stored apart from
     * ImageList, and nothing in this class keeps the two forms in step.
     */
    public String Image1;
    public String Image2;
    public String Image3;
    public String BigImage1;
    public String BigImage2;
    public String BigImage3;

    /**
     * A single String rather than a list, so any split into separate labels happens in the caller.
     */
    public String Labels;

    private String GroupImage;
    public String DynamicAddress;
    private String GroupDesc;
    /**
     * Distance is plain text, and this class applies no unit, rounding or parsing to it.
     */
    public String Distance;

    public String Flag;
    public String Phone;
    public String Content;
    public String TaskNum;
    public String SkillStatus;
    public String IsCollection;
    public String Comments;
    public String DynamicId;
    public String ViewedCount;
    public String IsFollow;
    public String IsReward;
    public String IsShield;
    public String IsAuth;
    public String IsSkiiAuth;
    public String Job;
    public String MemberRemark;
    public String IsStore;
    public String ActiveId;
    public String Total;
    /**
     * Width and Height are Strings, so layout code has to parse them. A null or non-numeric value
     * fails at that point, not when it is stored here.
     */
    public String Width;
    public String Height;
    public String SkillNum;

    /**
     * Outer keys map to inner maps whose value type is a wildcard. Code using this field type can
     * read inner values only as Object and can put nothing but null into an inner map.
     */
    public HashMap<String, HashMap<String, ?>> DynamicData;
    /**
     * These lists start as null rather than empty until a setter or direct assignment fills them,
     * so every reader needs a null check.
     */
    public List<CommentItem> DynamicCommentList;
    public List<FavortItem> DynamicStoreList;
    public List<ImageItem> ImageList;


    //动态

    private String ImageUrl; //图文及图像

    private String groupid;//分组id
    private String IsRewards; //图片打赏情况
    private String PartType;//活动或任务列表类型
    private String PartId;//活动或任务列表id
    private String Price;//价格
    private String Title;//标题

    /**
     * Public and also reachable through getStore and setStore. Both paths share this one field, so
     * a direct assignment is seen by getStore.
     */
    public String Store;//点赞数量
    public String StoreCount;
    public String IsCollect;//是否已收藏
    public String IsLike;//是否已点赞


    //-----------------服务和动态并用字段
    private String TypeImage;




//-----服务专用---

    private String CreatTime;
    private String Unit;
    private String Describle;
    private String Isapply;
    private String Num;
    public String SellNum;
    private String comment_id;
    /**
     * Public and also wrapped by accessors, like several fields here, so it can be changed without
     * going through setModel.
     */
    public  String  Model;

    /**
     * Held as text beside audioUrl, with no duration unit or format applied by this class.
     */
    private String audioTime;
    private String audioUrl;

    private String videoImage;//视频的封面
    private String videoUrl;//视频的地址
    private String videoWidth;//视频的宽
    private String videoHeight;//视频的高
    private String albumVideoId;//视频的id
    private String albumVideoCover;//视频的封面
    private String albumVideoPrice;//视频的价格
    private String albumVideoViewCount;//视频的被浏览的次数

    private String sellerId;//卖家id
    private String skillId;
    private String skillPrice;
    private String sellerSkillAuth;

    // 动态内容url
    private String contentUrl;
    // 动态内容id
    private String contentId;
    // 动态status
    private String status;
    // 动态title
    private String title;
    // 动态description
    private String description;
    // 动态dynamicLabel
    private NewDynamicBean.DynamicLabel dynamicLabel;
    // 动态fromGroup
    private NewDynamicBean.FromGroup fromGroup;
    // 动态topicData
    private String topicData;
    // 动态noticeData
    private String noticeData;
    private String isShowReward;
    // 活动 id
    private String groupActivityId;
    // 活动 标题
    private String groupActivityTilte;
    // 活动 描述
    private String groupActivityDesc;
    // 活动 封面
    private String groupActivityCover;
    // 活动 价格
    private String groupActivityPrice;
    // 活动 存在
    private String groupActivityExist;
    // 活动 跳转链接
    private String groupActivityWebsite;

    // 头衔认证
    private String memberAuth;

    private String gostype; //跳转类型

    //服务新增字段
    private String skillDescrible;
    private String coinType;
    private String buyscore;
    private String buyflage;
    private String skilltitle;

    private String skillImage;

    // 长图
    private String longImage;

    /**
     * Declared before its backing field AcceptorType further down. Java resolves fields regardless
     * of declaration order, so the accessor works either way.
     */
    public String getAcceptorType() {
        return AcceptorType;
    }

    public void setAcceptorType(String AcceptorType) {
        this.AcceptorType = AcceptorType;
    }

    private String AcceptorType;
    public String Lat;
    public String Lon;
    /**
     * CreateTime backs getCreateTime, while Createtime and the service-only CreatTime are two more
     * separate fields. Writing one of the three leaves the other two unchanged.
     */
    public String CreateTime;
    public String Createtime;
    /**
     * The only String field of this class with an initial value, so a fresh bean reports "1" here
     * until something overwrites it.
     */
    public String Memstatus = "1";


    /**
     * Returns the stored list itself, not a copy. Changes a caller makes to it show up in this
     * bean and in every other holder of that list.
     */
    public List<ImageItem> getImageList() {
        return ImageList;
    }

    /**
     * Keeps the caller's list reference as it is. Passing null empties the slot, and later edits
     * to the passed list stay visible through getImageList.
     */
    public void setImageList(List<ImageItem> ImageList) {
        this.ImageList = ImageList;
    }


    /**
     * A non-static inner class, so each ImageItem is bound to an enclosing ServiceListContentBean
     * and must be created through one, as in outer.new ImageItem(). Code that tries to create it
     * without an outer instance does not compile.
     */
    public class ImageItem {
        private String Image;
        private String BigImage;
        /**
         * Public like the outer Width and Height and also exposed by getters and setters, so both
         * paths share the same storage.
         */
        public String Width;
        public String Height;
        /**
         * Set to false explicitly, which matches the default for a boolean field, and read through
         * getImaLocation.
         */
        private boolean imaLocation=false;

        public boolean getImaLocation() {
            return imaLocation;
        }


        public void setImaLocation(boolean imaLocation) {
            this.imaLocation = imaLocation;
        }
        //缩略图
        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        //大图
        public String getBigImage() {
            return BigImage;
        }

        public void setBigImage(String BigImage) {
            this.BigImage = BigImage;
        }


        public String getWidth() {
            return Width;
        }

        public void setWidth(String Width) {
            this.Width = Width;
        }

        public String getHeight() {
            return Height;
        }

        public void setHeight(String Height) {
            this.Height = Height;
        }
    }

    /**
     * Returns the live map, so a caller can remove or replace inner maps and the bean sees the
     * change.
     */
    public HashMap<String, HashMap<String, ?>> getDynamicData() {
        return DynamicData;
    }

    public void setDynamicData(HashMap<String, HashMap<String, ?>> DynamicData) {
        this.DynamicData = DynamicData;
    }


    /**
     * Returns the stored list reference, which stays null until setDynamicCommentList or a direct
     * assignment supplies one.
     */
    public List<CommentItem> getDynamicCommentList() {
        return DynamicCommentList;
    }

    public void setDynamicCommentList(List<CommentItem> DynamicCommentList) {
        this.DynamicCommentList = DynamicCommentList;
    }

    public List<FavortItem> getDynamicStoreList() {
        return DynamicStoreList;
    }

    public void setDynamicStoreList(List<FavortItem> DynamicStoreList) {
        this.DynamicStoreList = DynamicStoreList;
    }

    /**
     * Writes the private ImageUrl field that getImageUrl, declared further down, returns.
     */
    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    public String getTypeImage() {
        return TypeImage;
    }

    public void setTypeImage(String TypeImage) {
        this.TypeImage = TypeImage;
    }

    public String getGroupDesc() {
        return GroupDesc;
    }

    public void setGroupDesc(String GroupDesc) {
        this.GroupDesc = GroupDesc;
    }

    public String getGroupImage() {
        return GroupImage;
    }

    public void setGroupImage(String GroupImage) {
        this.GroupImage = GroupImage;
    }

    public String getLongImage() {
        return longImage;
    }

    public void setLongImage(String longImage) {
        this.longImage = longImage;
    }

    public String getDynamicAddress() {
        return DynamicAddress;
    }

    public void setDynamicAddress(String DynamicAddress) {
        this.DynamicAddress = DynamicAddress;
    }

    /**
     * Reads the private groupName declared just below setGroupName. GroupName in the setter is
     * only its parameter name.
     */
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String GroupName) {
        this.groupName = GroupName;
    }

    private String groupName;

    public boolean isBaseSkill() {
        return baseSkill;
    }

    public void setBaseSkill(boolean baseSkill) {
        this.baseSkill = baseSkill;
    }

    /**
     * Title and the lower-case title field above are distinct, because Java is case-sensitive.
     * This pair reads and writes only Title.
     */
    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    /**
     * Returns the public CreateTime field, not Createtime or CreatTime.
     */
    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
    }


    public String getStore() {
        return Store;
    }

    public void setStore(String Store) {
        this.Store = Store;
    }

    public String getIsStore() {
        return IsStore;
    }

    public void setIsStore(String IsStore) {
        this.IsStore = IsStore;
    }

    public String getIsCollect() {
        return IsCollect;
    }

    public void setIsCollect(String IsCollect) {
        this.IsCollect = IsCollect;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getLabels() {
        return Labels;
    }

    public void setLabels(String labels) {
        this.Labels = labels;
    }

    public String getSkillStatus() {
        return SkillStatus;
    }

    public void setSkillStatus(String skillStatus) {
        this.SkillStatus = skillStatus;
    }


    //动态的
    public String getFlag() {
        return Flag;
    }

    /**
     * Assigns without this because the lower-case parameter flag does not shadow the field Flag.
     * Many setters below follow the same pattern.
     */
    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getIsapply() {
        return Isapply;
    }

    public void setIsapply(String isapply) {
        Isapply = isapply;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    /**
     * Reads CreatTime, which is separate from both CreateTime and Createtime.
     */
    public String getCreatTime() {
        return CreatTime;
    }

    public void setCreatTime(String creatTime) {
        CreatTime = creatTime;
    }

    public String getDescrible() {
        return Describle;
    }

    public void setDescrible(String describle) {
        Describle = describle;
    }

    public String getPartId() {
        return PartId;
    }

    public void setPartId(String partId) {
        PartId = partId;
    }

    public String getPartType() {
        return PartType;
    }

    public void setPartType(String partType) {
        PartType = partType;
    }

    /**
     * Reads the private Address field declared a little further down. Unlike many fields here, it
     * has no public counterpart, so the accessors are the only way in from outside.
     */
    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getMemPhoto() {
        return MemPhoto;
    }

    public void setMemPhoto(String memPhoto) {
        MemPhoto = memPhoto;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String Comment) {
    }

    /**
     * Returns lower-case commentCount. A value stored only in CommentCount reads back as null
     * here.
     */
    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }


    private String Address;

    public String getSkillhtmlurl() {
        return skillhtmlurl;
    }

    public void setSkillhtmlurl(String skillhtmlurl) {
        this.skillhtmlurl = skillhtmlurl;
    }

    public String getIsSkiiAuth() {
        return IsSkiiAuth;
    }

    public void setIsSkiiAuth(String IsSkiiAuth) {
        this.IsSkiiAuth = IsSkiiAuth;
    }

    public String getMemberRemark() {
        return MemberRemark;
    }

    public void setMemberRemark(String MemberRemark) {
        this.MemberRemark = MemberRemark;
    }

    /**
     * Returns Price as the stored text, without parsing or formatting it. coinType and skillPrice
     * are kept in their own fields.
     */
    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public String getIsFollow() {
        return IsFollow;
    }

    public void setIsFollow(String IsFollow) {
        this.IsFollow = IsFollow;
    }

    public String getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }

    public String getViewedCount() {
        return ViewedCount;
    }

    public void setViewedCount(String viewedCount) {
        ViewedCount = viewedCount;
    }

    public String getJob() {
        return Job;
    }

    public void setJob(String job) {
        Job = job;
    }

    public String getIsShield() {
        return IsShield;
    }

    public void setIsShield(String isShield) {
        IsShield = isShield;
    }

    /**
     * Lat and Lon are separate Strings. Conversion to numbers and any range check are left to the
     * caller, and a value never set comes back as null.
     */
    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getLon() {
        return Lon;
    }

    public void setLon(String lon) {
        Lon = lon;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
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

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    /**
     * Backed by the public IsParter field declared right after setIsParter, so direct writes to
     * the field are seen here too.
     */
    public String getIsParter() {
        return IsParter;
    }

    public void setIsParter(String isParter) {
        IsParter = isParter;
    }

    public String IsParter;

    public String getAlbumVideoId() {
        return albumVideoId;
    }

    public void setAlbumVideoId(String albumVideoId) {
        this.albumVideoId = albumVideoId;
    }

    public String getActiveId() {
        return ActiveId;
    }

    public void setActiveId(String activeId) {
        ActiveId = activeId;
    }

    /**
     * VideoId is a public field declared further down and is separate from albumVideoId.
     */
    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String videoId) {
        VideoId = videoId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * Returns the stored NewDynamicBean.FromGroup reference unchanged, so a caller's edits to that
     * object affect this bean.
     */
    public NewDynamicBean.FromGroup getFromGroup() {
        return fromGroup;
    }

    public void setFromGroup(NewDynamicBean.FromGroup fromGroup) {
        this.fromGroup = fromGroup;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTopicData() {
        return topicData;
    }

    public void setTopicData(String topicData) {
        this.topicData = topicData;
    }

    public NewDynamicBean.DynamicLabel getDynamicLabel() {
        return dynamicLabel;
    }

    public void setDynamicLabel(NewDynamicBean.DynamicLabel dynamicLabel) {
        this.dynamicLabel = dynamicLabel;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getNoticeData() {
        return noticeData;
    }

    public void setNoticeData(String noticeData) {
        this.noticeData = noticeData;
    }

    public String VideoId;


    public String getIsRewards() {
        return IsRewards;
    }

    public void setIsRewards(String isRewards) {
        IsRewards = isRewards;
    }

    /**
     * The accessor keeps the field's spelling groupActivityTilte, so any code that looks it up by
     * name has to match that spelling.
     */
    public String getGroupActivityTilte() {
        return groupActivityTilte;
    }

    public void setGroupActivityTilte(String groupActivityTilte) {
        this.groupActivityTilte = groupActivityTilte;
    }

    public String getGroupActivityDesc() {
        return groupActivityDesc;
    }

    public void setGroupActivityDesc(String groupActivityDesc) {
        this.groupActivityDesc = groupActivityDesc;
    }

    public String getGroupActivityCover() {
        return groupActivityCover;
    }

    public void setGroupActivityCover(String groupActivityCover) {
        this.groupActivityCover = groupActivityCover;
    }

    public String getGroupActivityPrice() {
        return groupActivityPrice;
    }

    public void setGroupActivityPrice(String groupActivityPrice) {
        this.groupActivityPrice = groupActivityPrice;
    }

    public String getGroupActivityExist() {
        return groupActivityExist;
    }

    public void setGroupActivityExist(String groupActivityExist) {
        this.groupActivityExist = groupActivityExist;
    }

    public String getGroupActivityWebsite() {
        return groupActivityWebsite;
    }

    public void setGroupActivityWebsite(String groupActivityWebsite) {
        this.groupActivityWebsite = groupActivityWebsite;
    }

    public String getMemberAuth() {
        return memberAuth;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }

    public String getGostype() {
        return gostype;
    }

    public void setGostype(String gostype) {
        this.gostype = gostype;
    }

    public String getSkAuth() {
        return SkAuth;
        }

    public void setSkAuth(String SkAuth) {
        }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public String getBuyscore() {
        return buyscore;
    }

    public void setBuyscore(String buyscore) {
        this.buyscore = buyscore;
    }

    public String getBuyflage() {
        return buyflage;
    }

    public void setBuyflage(String buyflage) {
        this.buyflage = buyflage;
    }

    public String getSkilltitle() {
        return skilltitle;
    }

    public void setSkilltitle(String skilltitle) {
        this.skilltitle = skilltitle;
    }

    public String getSkillDescrible() {
        return skillDescrible;
    }

    public void setSkillDescrible(String skillDescrible) {
        this.skillDescrible = skillDescrible;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getSkillPrice() {
        return skillPrice;
    }

    public void setSkillPrice(String skillPrice) {
        this.skillPrice = skillPrice;
    }

    public String getSkillImage() {
        return skillImage;
    }

    public void setSkillImage(String skillImage) {
        this.skillImage = skillImage;
    }

    public String getSellerId() {
        return sellerId;
    }

    /**
     * The getters for sellerId and skillId come before their setters. The order has no effect, and
     * each pair still touches only its own field.
     */
    public String getSkillId() {
        return skillId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getSellerSkillAuth() {
        return sellerSkillAuth;
    }

    public void setSellerSkillAuth(String sellerSkillAuth) {
        this.sellerSkillAuth = sellerSkillAuth;
    }
}
