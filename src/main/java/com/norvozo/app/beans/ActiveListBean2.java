/*
 * Holds the data of one list entry as a mutable bean: a mix of public fields and private fields,
 * with plain getters and setters, plus the inner ActiveImageList type for the per-image entries
 * kept in ImageList. No method computes or checks anything; each accessor reads or writes exactly
 * one field, so values stay as strings or boxed numbers, exactly as they were set. toString is the
 * only method that combines fields. Several similar fields are stored separately, and nothing
 * keeps them in step: CreateTime and Createtime, Comment and Comments, IsCollect and IsCollection,
 * and the entry Width versus the image widths.
 */
package com.norvozo.app.beans;

import java.util.HashMap;
import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists. Every field starts at
 * its Java default except Memstatus.
 */
public class ActiveListBean2 {

	/**
	 * ActiveId and Id are separate fields. Only ActiveId has accessors and appears in toString; Id
	 * is read and written only as a public field.
	 */
	public String ActiveId;  //id
	public String Id;
	public String Content;  //动态内容
	/**
	 * Image1 to Image3 pair with BigImage1 to BigImage3 by number only. These six fields are
	 * independent of the entries held in ImageList, and nothing here copies between them.
	 */
	public String Image1;   //小
    public String Image2;   //小
    public String Image3;   //小
    public String BigImage1; //大
    public String BigImage2; //大
    public String BigImage3; //大
    
    /**
     * These flags are strings, not booleans, so a check must compare text. An unset flag is null,
     * not false, and comparing it with equals on the flag itself would throw.
     */
    public String IsAuth;   //是否认证
    public String Comment; //0未评论，1已评论
    public String IsLike;   //是否点赞
    public String IsFollow; //是否关注
	public String IsStore;  //是否点藏
	public String IsParter;//是否伙伴

    /**
     * Coordinates are kept as text and never parsed here. A reader that calls Double.parseDouble
     * on them gets an exception for a null or non-numeric value.
     */
    public String Lat;       //纬度
    public String Lon;        //经度

    /**
     * These describe the entry itself. They are separate from the Width and Height of each
     * ActiveImageList and from videoWidth and videoHeight.
     */
    public String Height;
    public String Width;

    public String MemberId; //会员id
    public String Nickname; //会员昵称
    /**
     * Comments, Comment (read by getComment) and the private CommentCount are three different
     * fields with their own accessors. Setting one leaves the other two unchanged.
     */
    public String Comments; //评测
    public String Store;    //藏
    public String StoreCount;
    /**
     * Kept as plain text, and no check limits it to the values named in its comment. Any string
     * set here is returned unchanged by getFlag.
     */
    public String Flag;     //标示,SocialContent-动态，JobContent-招聘
	public String DynamicId; //动态的id
	/**
	 * CreateTime, the private CreatTime and Createtime are distinct fields. getCreateTime and
	 * toString read CreateTime, while getCreatetime reads Createtime. A value set through
	 * setCreatetime is therefore not seen by getCreateTime, and the reverse also holds.
	 */
	public String CreateTime; //创建日期
	private String CreatTime;
    public String Createtime;
    /**
     * This is the only outer field with a non-null starting value. getMemstatus returns "1" until
     * a setter replaces it, and setMemstatus(null) leaves it null.
     */
    public String Memstatus = "1";   //会员状态,1-初始，2-认证审核中，3-普通会员，4-伙伴认证会员。
    public String Photo;
    private String Num;        //0:10条数据,1:20,2:30,以此类推
    public String Total;
	public String Phone;//手机号
	public String SkAuth;//技能认证状态，0：未认证，1：认证中，3:认证通过
	public String IsShield;//屏蔽设置，0：未屏蔽，1：已屏蔽
	public String DynamicAddress; //动态地址
	private String Address;
    private String CommentCount; //评测数量
    public String ViewedCount; //查看数量

    public String Labels;  //标签

    /**
     * IsCollect and IsCollection are different fields with different getters, so setting one does
     * not change the other.
     */
    public String IsCollect;//动态首页是否收藏
    /**
     * Distance and distanceMap are independent strings. Neither is derived from Lat and Lon inside
     * this class.
     */
    public String Distance; //距离
	public String distanceMap;
	/**
	 * The inner maps use a wildcard value type, so through this reference their values read as
	 * Object and only null can be put into them. A map with a concrete value type has to be built
	 * by the caller before it is passed to setDynamicData.
	 */
	public HashMap<String, HashMap<String, ?>> DynamicData; //动态空

    public String Model; //型号
    /**
     * memberAuth sits alongside IsAuth, SkAuth, commentMemberAuth, sellerMemberAuth and
     * sellerSkillAuth. Each has its own accessor pair, and none is computed from another.
     */
    public String memberAuth;//认证
    /**
     * These counts are strings, so any arithmetic needs parsing first, and null means the count
     * was never set.
     */
    public String TaskNum; //多少任务已完成
    public String SkillNum; //多少技能
    public String SellNum; //多少件商品

    public String MemPhoto;
    public String MemberRemark;
    public String IsCollection;

	private String GroupDesc;
	private String GroupImage;

	//视频动态
    private String videoImage;
    private String videoUrl;
    private String videoWidth;
    /**
     * VideoId is a primitive int, so getVideoId returns 0 rather than null when no id was set. The
     * other video fields are strings and start null.
     */
    public int VideoId;
    private String videoHeight;

	private String albumVideoId;
	private String albumVideoCover;
	private String albumVideoPrice;
	private String albumVideoViewCount;

	private String contentId;
	private String contentUrl;

	private String audioUrl;
	private String audioTime;

	private String longImage;

	private String classType;
	private String classTitle;

	private String openClassStatus;

	private String sellerId;
	private String sellerMemberAuth;
	private String sellerSkillAuth;
	private String groupActivityId;
	private String groupActivityCover;
	private String groupActivityTilte;
	private String groupActivityDesc;
	private String groupActivityWebsite;
	private String groupActivityPrice;
	private String groupActivityExist;

	/**
	 * shopId, shopAuditStatus and commentUserTenant are boxed Integers that start null. Assigning
	 * one of their getters' results to an int unboxes it and throws NullPointerException while the
	 * value is unset.
	 */
	private Integer shopId;
	private String shopName;
	private String shopCover;
	private String shopUrl;
	private Integer shopAuditStatus;

	/**
	 * The skill fields are plain strings. skillPrice is not parsed or formatted here, so its
	 * format is whatever the setter received.
	 */
	private String skillId;
	private String skilltitle;
	private String skillPrice;
	private String skillDescrible;
	private String redpackType;
	private String commentUserPhoto;
	private String commentUserName;
	private String commentUserId;
	private String commentMemberAuth;
	private String commentUserJob;
	private String comment_id;
	private String coinType;
	/**
	 * buyflage and buyscore are text values with their own accessors. No numeric parsing or range
	 * check happens in this class.
	 */
	private String buyflage;
	private String buyscore;
	private Integer commentUserTenant;
	private String description;
	private String noticeData;
	/**
	 * baseSkill is primitive, so isBaseSkill returns false until it is set to true. It cannot
	 * express an unknown state the way a null string field can.
	 */
	private boolean baseSkill;
	private String specialState;
	private String specialPrice;
	private String topicData;
	private String skillImage;
	public String SkillStatus;


	public String getSkillStatus() {
		return SkillStatus;
	}

	public void setSkillStatus(String skillStatus) {
		SkillStatus = skillStatus;
	}

	public String getSkillImage() {
		return skillImage;
	}

	public void setSkillImage(String skillImage) {
		this.skillImage = skillImage;
	}

	public String getSkillDescrible() {
		return skillDescrible;
	}

	public void setSkillDescrible(String skillDescrible) {
		this.skillDescrible = skillDescrible;
	}

	/**
	 * companyMember, fromGroup and dynamicLabel are typed as nested types of NewDynamicBean. Their
	 * getters return the same references that were passed to the setters.
	 */
	private NewDynamicBean.NewDynamicData.CompanyMemberData companyMember;


	private NewDynamicBean.FromGroup fromGroup;

	private String privateState;

	public NewDynamicBean.FromGroup getFromGroup() {
		return fromGroup;
	}

	public void setFromGroup(NewDynamicBean.FromGroup fromGroup) {
		this.fromGroup = fromGroup;
	}

	public String getPrivateState() {
		return privateState;
	}

	public void setPrivateState(String privateState) {
		this.privateState = privateState;
	}

	public boolean isBaseSkill() {
		return baseSkill;
	}

	public void setBaseSkill(boolean baseSkill) {
		this.baseSkill = baseSkill;
	}

	public String getSpecialState() {
		return specialState;
	}

	public void setSpecialState(String specialState) {
		this.specialState = specialState;
	}

	public String getSpecialPrice() {
		return specialPrice;
	}

	public void setSpecialPrice(String specialPrice) {
		this.specialPrice = specialPrice;
	}

	public String getTopicData() {
		return topicData;
	}

	public void setTopicData(String topicData) {
		this.topicData = topicData;
	}

    public String getSellerSkillAuth() {
        return sellerSkillAuth;
    }

    public void setSellerSkillAuth(String sellerSkillAuth) {
        this.sellerSkillAuth = sellerSkillAuth;
    }

	public String getNoticeData() {
		return noticeData;
	}

	public void setNoticeData(String noticeData) {
		this.noticeData = noticeData;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getCommentUserTenant() {
		return commentUserTenant;
	}

	public void setCommentUserTenant(Integer commentUserTenant) {
		this.commentUserTenant = commentUserTenant;
	}

	public String getCommentUserJob() {
		return commentUserJob;
	}

	public void setCommentUserJob(String commentUserJob) {
		this.commentUserJob = commentUserJob;
	}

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

	public String getSkillPrice() {
		return skillPrice;
	}

	public void setSkillPrice(String skillPrice) {
		this.skillPrice = skillPrice;
	}

	public String getSkillId() {
		return skillId;
	}

	public void setSkillId(String skillId) {
		this.skillId = skillId;
	}

	public String getSkilltitle() {
		return skilltitle;
	}

	public void setSkilltitle(String skilltitle) {
		this.skilltitle = skilltitle;
	}

	public String getShopUrl() {
		return shopUrl;
	}

	public void setShopUrl(String shopUrl) {
		this.shopUrl = shopUrl;
	}

	public Integer getShopAuditStatus() {
		return shopAuditStatus;
	}

	public void setShopAuditStatus(Integer shopAuditStatus) {
		this.shopAuditStatus = shopAuditStatus;
	}

	public Integer getShopId() {
		return shopId;
	}

	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopCover() {
		return shopCover;
	}

	public void setShopCover(String shopCover) {
		this.shopCover = shopCover;
	}

	public String getGroupActivityId() {
		return groupActivityId;
	}

	public void setGroupActivityId(String groupActivityId) {
		this.groupActivityId = groupActivityId;
	}

	public String getGroupActivityCover() {
		return groupActivityCover;
	}

	public void setGroupActivityCover(String groupActivityCover) {
		this.groupActivityCover = groupActivityCover;
	}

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

	public String getGroupActivityExist() {
		return groupActivityExist;
	}

	public void setGroupActivityExist(String groupActivityExist) {
		this.groupActivityExist = groupActivityExist;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getSellerMemberAuth() {
		return sellerMemberAuth;
	}

	public void setSellerMemberAuth(String sellerMemberAuth) {
		this.sellerMemberAuth = sellerMemberAuth;
	}

	public String getOpenClassStatus() {
		return openClassStatus;
	}

	public void setOpenClassStatus(String openClassStatus) {
		this.openClassStatus = openClassStatus;
	}

	public String getClassType() {
		return classType;
	}

	public void setClassType(String classType) {
		this.classType = classType;
	}
	public String getClassTitle() {
		return classTitle;
	}

	public void setClassTitle(String classTitle) {
		this.classTitle = classTitle;
	}

	public String getLongImage() {
		return longImage;
	}

	public void setLongImage(String longImage) {
		this.longImage = longImage;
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

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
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
    public String getAlbumVideoViewCount() {
		return albumVideoViewCount;
	}
	public void setAlbumVideoViewCount(String albumVideoViewCount) {
		this.albumVideoViewCount = albumVideoViewCount;
	}

    /**
     * DynamicCommentList, DynamicStoreList and ImageList are public and also reachable through
     * getters that return the stored list itself. Changes made through either path, or by whoever
     * passed the list in, show up in this bean.
     */
    public List<CommentItem> DynamicCommentList;
    
	public NewDynamicBean.DynamicLabel getDynamicLabel() {
		return dynamicLabel;
	}

	public void setDynamicLabel(NewDynamicBean.DynamicLabel dynamicLabel) {
		this.dynamicLabel = dynamicLabel;
	}

	private NewDynamicBean.DynamicLabel dynamicLabel;

    public List<FavortItem> DynamicStoreList;

    public List<ActiveImageList> ImageList;
    /**
     * A non-static inner class, so each instance is tied to an enclosing ActiveListBean2 and must
     * be created as outer.new ActiveImageList(). Creating one without an outer instance does not
     * compile.
     */
    public class ActiveImageList {
        public String Image;
        public String BigImage;
        public String Width;
        public String Height;

        /**
         * The only field in the inner class with an explicit starting value, false. Its getter
         * uses the get prefix even though the type is boolean.
         */
        private boolean imaLocation = false;
        
		public boolean getImaLocation() {
			return imaLocation;
		}
		public void setImaLocation(boolean imaLocation) {
			this.imaLocation = imaLocation;
		}
		
		public String getImage() {
			return Image;
		}
		public void setImage(String image) {
			Image = image;
		}
		public String getBigImage() {
			return BigImage;
		}
		public void setBigImage(String bigImage) {
			BigImage = bigImage;
		}
		public String getWidth() {
			return Width;
		}
		public void setWidth(String width) {
			Width = width;
		}
		public String getHeight() {
			return Height;
		}
		public void setHeight(String height) {
			Height = height;
		}
    }

	/**
	 * Returns the stored list, not a copy, and returns null until setImageList is called.
	 */
	public List<ActiveImageList> getImageList() {
		return ImageList;
	}
	public void setImageList(List<ActiveImageList> imageList) {
		ImageList = imageList;
	}
	public List<CommentItem> getDynamicCommentList() {
		return DynamicCommentList;
	}
	public void setDynamicCommentList(List<CommentItem> dynamicCommentList) {
		DynamicCommentList = dynamicCommentList;
	}
	public List<FavortItem> getDynamicStoreList() {
		return DynamicStoreList;
	}
	public void setDynamicStoreList(List<FavortItem> dynamicStoreList) {
		DynamicStoreList = dynamicStoreList;
	}
	
	/**
	 * Returns the same map instance that was set, so a caller's edits to it change this bean's
	 * data.
	 */
	public HashMap<String, HashMap<String, ?>> getDynamicData() {
		return DynamicData;
	}
	public void setDynamicData(
			HashMap<String, HashMap<String, ?>> dynamicData) {
		DynamicData = dynamicData;
	}

	/**
	 * CommentCount is private and reachable only through this pair, whereas ViewedCount is public
	 * and can also be accessed directly.
	 */
	public String getCommentCount() {
		return CommentCount;
	}
	public void setCommentCount(String commentCount) {
		CommentCount = commentCount;
	}
	public String getViewedCount() {
		return ViewedCount;
	}
	public void setViewedCount(String viewedCount) {
		ViewedCount = viewedCount;
	}

	public String getModel() {
		return Model;
	}

	public void setModel(String model) {
		Model = model;
	}

	public String getIsCollection() {
		return IsCollection;
	}

	public void setIsCollection(String isCollection) {
		this.IsCollection = isCollection;
	}

	public String getDynamicId() {
		return DynamicId;
	}
	public void setDynamicId(String dynamicId) {
		DynamicId = dynamicId;
	}
	/**
	 * Labels is a single string; nothing here splits it into separate labels.
	 */
	public String getLabels() {
		return Labels;
	}
	public void setLabels(String labels) {
	    Labels = labels;
	}
	public String getIsCollect() {
		return IsCollect;
	}
	public void setIsCollect(String isCollect) {
		IsCollect = isCollect;
	}
	public String getIsAuth() {
		return IsAuth;
	}
	public void setIsAuth(String isAuth) {
		IsAuth = isAuth;
	}
	public String getActiveId() {
		return ActiveId;
	}
	public void setActiveId(String activeId) {
		ActiveId = activeId;
	}
	public String getContent() {
		return Content;
	}
	public void setContent(String content) {
		Content = content;
	}
	public String getImage1() {
		return Image1;
	}
	public void setImage1(String image1) {
		Image1 = image1;
	}
	public String getImage2() {
		return Image2;
	}
	public void setImage2(String image2) {
		Image2 = image2;
	}
	public String getImage3() {
		return Image3;
	}
	public void setImage3(String image3) {
		Image3 = image3;
	}
	public String getBigImage1() {
		return BigImage1;
	}
	public void setBigImage1(String bigImage1) {
		BigImage1 = bigImage1;
	}
	public String getBigImage2() {
		return BigImage2;
	}
	public void setBigImage2(String bigImage2) {
		BigImage2 = bigImage2;
	}
	public String getBigImage3() {
		return BigImage3;
	}
	public void setBigImage3(String bigImage3) {
		BigImage3 = bigImage3;
	}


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
	public String getHeight() {
		return Height;
	}
	public void setHeight(String height) {
		Height = height;
	}
	public String getWidth() {
		return Width;
	}
	public void setWidth(String width) {
		Width = width;
	}
	public String getMemberId() {
		return MemberId;
	}
	public void setMemberId(String memberId) {
		MemberId = memberId;
	}
	public String getNickname() {
		return Nickname;
	}
	public void setNickname(String nickname) {
		Nickname = nickname;
	}
	public String getComment() {
		return Comment;
	}
	public void setComment(String comment) {
		Comment = comment;
	}
	public String getComments() {
		return Comments;
	}
	public void setComments(String comments) {
		Comments = comments;
	}
	public String getStore() {
		return Store;
	}
	public void setStore(String store) {
		Store = store;
	}
	public String getFlag() {
		return Flag;
	}
	public void setFlag(String flag) {
		Flag = flag;
	}

	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getIsFollow() {
		return IsFollow;
	}
	public void setIsFollow(String isFollow) {
		IsFollow = isFollow;
	}
	public String getIsStore() {
		return IsStore;
	}
	public void setIsStore(String isStore) {
		IsStore = isStore;
	}
	
    public String getMemPhoto() {
		return MemPhoto;
	}
	public void setMemPhoto(String memPhoto) {
		MemPhoto = memPhoto;
	}


	public String getTotal() {
		return Total;
	}
	public void setTotal(String total) {
		Total = total;
	}
	public String getCreatetime() {
		return Createtime;
	}
	public void setCreatetime(String createtime) {
		Createtime = createtime;
	}
	public String getPhoto() {
		return Photo;
	}
	public void setPhoto(String photo) {
		Photo = photo;
	}
	public String getMemstatus() {
		return Memstatus;
	}
	public void setMemstatus(String memstatus) {
		Memstatus = memstatus;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public String getDynamicAddress() {
		return DynamicAddress;
	}
	public void setDynamicAddress(String dynamicAddress) {
		DynamicAddress = dynamicAddress;
	}
	
	public String getDistance() {
		return Distance;
	}
	public void setDistance(String distance) {
		Distance = distance;
	}

	public String getDistanceMap() {
		return distanceMap;
	}

	public void setDistanceMap(String distanceMap) {
		this.distanceMap = distanceMap;
	}

	public String getTaskNum() {
		return TaskNum;
	}
	public void setTaskNum(String taskNum) {
		TaskNum = taskNum;
	}
	public String getSkillNum() {
		return SkillNum;
	}
	public void setSkillNum(String skillNum) {
		SkillNum = skillNum;
	}
	public String getSellNum() {
		return SellNum;
	}
	public void setSellNum(String sellNum) {
		SellNum = sellNum;
	}

	public String getSkAuth() {
		return SkAuth;
	}
	public void setSkAuth(String skAuth) {
		SkAuth = skAuth;
    }

    public String getMemberRemark() {
			return MemberRemark;
		}

		public void setMemberRemark(String memberRemark) {
			MemberRemark = memberRemark;
		}

	public String getVideoImage() {
		return videoImage;
	}

	public void setVideoImage(String videoImage) {
		this.videoImage = videoImage;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getVideoWidth() {
		return videoWidth;
	}

	public void setVideoWidth(String videoWidth) {
		this.videoWidth = videoWidth;
	}

	public int getVideoId() {
		return VideoId;
	}

	public void setVideoId(int videoId) {
		VideoId = videoId;
	}

	public String getVideoHeight() {
		return videoHeight;
	}

	public void setVideoHeight(String videoHeight) {
		this.videoHeight = videoHeight;
	}
	
	public String getIsShield() {
		return IsShield;
	}
	public void setIsShield(String isShield) {
		IsShield = isShield;
	}

	public String getIsParter() {
		return IsParter;
	}

	public void setIsParter(String isParter) {
		IsParter = isParter;
	}

	/**
	 * Job is public and declared below its accessors. It is one of the six fields that toString
	 * prints.
	 */
	public String getJob() {
		return Job;
	}

	public void setJob(String job) {
		Job = job;
	}

	public String Job;


	public String getRedpackType() {
		return redpackType;
	}

	public void setRedpackType(String redpackType) {
		this.redpackType = redpackType;
	}

	public String getMemberAuth() {
		return memberAuth;
	}

	public void setMemberAuth(String memberAuth) {
		this.memberAuth = memberAuth;
	}

	public String getCoinType() {
		return coinType;
	}

	public void setCoinType(String coinType) {
		this.coinType = coinType;
	}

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

	public String getCommentMemberAuth() {
		return commentMemberAuth;
	}

	public void setCommentMemberAuth(String commentMemberAuth) {
		this.commentMemberAuth = commentMemberAuth;
	}

	/**
	 * gostype, groupid and groupName are public fields declared beside their accessors. Setting
	 * them directly or through the setters has the same effect.
	 */
	public String gostype;

	public String getGostype() {
		return gostype;
	}

	public void setGostype(String gostype) {
		this.gostype = gostype;
	}

	public String groupid;

	public String getGroupid() {
		return groupid;
	}

	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}

	public String groupName;

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * IsReward has no getter or setter, so it is read and written only as a public field.
	 */
	public String IsReward;

	private String isShowReward;

	public NewDynamicBean.NewDynamicData.CompanyMemberData getCompanyMember() {
		return companyMember;
	}

	public void setCompanyMember(NewDynamicBean.NewDynamicData.CompanyMemberData companyMember) {
		this.companyMember = companyMember;
	}

	private String status;

    /**
     * These read and write the private title declared just below. title is not part of toString.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    private String title;

	/**
	 * Prints only ActiveId, Content, CreateTime, Nickname, Job and Photo, and string concatenation
	 * turns a null field into the text null. For example, ActiveId "7" and Content "hi" with the
	 * rest unset give ActiveListBean2 [ActiveId=7, Content=hi, CreateTime=null, Nickname=null,
	 * Job=null, Photo=null].
	 */
	@Override
	public String toString() {
		return "ActiveListBean2 [ActiveId=" + ActiveId + ", Content=" + Content + ", CreateTime=" + CreateTime
				+ ", Nickname=" + Nickname + ", Job=" + Job + ", Photo=" + Photo + "]";
	}
}
