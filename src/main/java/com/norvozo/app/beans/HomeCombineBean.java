/*
 * Holds a payload made of a list of groups, where each group has an int type, a typeName and a
 * list of flat string records. Data and DataList are non-static inner classes, so each instance
 * keeps a hidden reference to the HomeCombineBean it was made from and must be built through one,
 * as in outer.new Data(). Every accessor reads or writes one field directly, with no checks and no
 * copies, so lists are shared between this object and its callers. All three classes are
 * Serializable, and writing out a Data or a DataList also writes its enclosing HomeCombineBean
 * through that hidden reference.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here, so Java derives one from the shape of the class. Adding,
 * removing or retyping a field changes that id, and forms serialized before the change can no
 * longer be read back.
 */
public class HomeCombineBean extends ParentBean implements Serializable {
	/**
	 * Null until setData is called. getData returns this same list object, so edits made through
	 * it change this bean.
	 */
	private List<Data> data;

	public List<Data> getData() {
		return data;
	}
	public void setData(List<Data> data) {
		this.data = data;
	}
	/**
	 * Silences only the compiler warning about Data having no serialVersionUID. The derived id
	 * still changes whenever the fields of Data change.
	 */
	@SuppressWarnings("serial")
	public class Data implements Serializable{
		private List<DataList> dataList;
		/**
		 * Returns the stored list itself, which may be null. setDataList keeps the caller's list
		 * by reference, so later changes on either side show up in both.
		 */
		public List<DataList> getDataList() {
			return dataList;
		}
		/**
		 * Returns 0 when setType was never called, because an int field defaults to zero. Callers
		 * cannot tell that case apart from a type that was set to 0.
		 */
		public int getType() {
			return type;
		}
		public String getTypeName() {
			return typeName;
		}
		public void setDataList(List<DataList> dataList) {
			this.dataList = dataList;
		}
		/**
		 * Accepts any int value. No range or set of allowed types is checked here.
		 */
		public void setType(int type) {
			this.type = type;
		}
		/**
		 * typeName is stored independently of type, so nothing in this class keeps the two in
		 * step.
		 */
		public void setTypeName(String typeName) {
			this.typeName = typeName;
		}
		private int type;
		private String typeName;
	}
	@SuppressWarnings("serial")
	public class DataList implements Serializable{
		private String acceptorType;
		private String applyNum;
		private String channelname;
		private String cid;
		private String coinType;
		private String cover;
		/**
		 * createTime and creattime below are two separate fields with separate accessors. Setting
		 * one leaves the other unchanged.
		 */
		private String createTime;
		private String creattime;
		private String demandAddress;
		private String demandId;
		private String demandPrice;
		private String distance;
		private String distanceMap;
		/**
		 * imageUrl through imageUrl10 are ten independent fields, not an array. Code that wants
		 * every image must call each getter in turn and skip the ones still null.
		 */
		private String imageUrl;
		private String imageUrl2;
		private String imageUrl3;
		private String imageUrl4;
		private String imageUrl5;
		private String imageUrl6;
		private String imageUrl7;
		private String imageUrl8;
		private String imageUrl9;
		private String imageUrl10;
		private String isApply;
		/**
		 * Starts with a capital letter, unlike its siblings, but its accessors are still named
		 * getIsOwnerChat and setIsOwnerChat.
		 */
		private String IsOwnerChat;
		private String isSkillAuth;
		private String isSpecialPrice;
		private String job;
		private String labels;
		private String livingtime;
		private String livingtype;
		private String memberAuth;
		private String memberId;
		private String memberPhoto;
		private String nickName;
		private String playNumbers;
		private String price;
		private String readNum;
		private String serange;
		private String serviceWay;
		private String skillAddress;
		private String skillId;
		private String skillImageUrl;
		private String skillPrice;
		private String specialPrice;
		private String title;
		private String unit;
		private String videoId;
		private String videoPrice;
		private String videoTitle;
		private String videoDuration;
		private String livingId;
		/**
		 * Held as one String here, whereas RecommendSkill keeps service ways as a List<String> in
		 * servwayArray.
		 */
		private String servwayList;
		private String name;
		/**
		 * Package-private, unlike the other fields, so code in com.norvozo.app.beans can read or
		 * write it without the accessors.
		 */
		String classType;

		public String getAcceptorType() {
			return acceptorType;
		}

		public String getApplyNum() {
			return applyNum;
		}

		public String getChannelname() {
			return channelname;
		}

		public String getCid() {
			return cid;
		}

		public String getClassType() {
			return classType;
		}

		public String getCoinType() {
			return coinType;
		}

		public String getCover() {
			return cover;
		}

		public String getCreateTime() {
			return createTime;
		}

		public String getCreattime() {
			return creattime;
		}

		public String getDemandAddress() {
			return demandAddress;
		}

		public String getDemandId() {
			return demandId;
		}

		public String getDemandPrice() {
			return demandPrice;
		}

		public String getDistance() {
			return distance;
		}

		public String getDistanceMap() {
			return distanceMap;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public String getImageUrl10() {
			return imageUrl10;
		}

		public String getImageUrl2() {
			return imageUrl2;
		}

		public String getImageUrl3() {
			return imageUrl3;
		}

		public String getImageUrl4() {
			return imageUrl4;
		}

		public String getImageUrl5() {
			return imageUrl5;
		}

		public String getImageUrl6() {
			return imageUrl6;
		}

		public String getImageUrl7() {
			return imageUrl7;
		}

		public String getImageUrl8() {
			return imageUrl8;
		}

		public String getImageUrl9() {
			return imageUrl9;
		}

		public String getIsApply() {
			return isApply;
		}

		public String getIsOwnerChat() {
			return IsOwnerChat;
		}

		public String getIsSkillAuth() {
			return isSkillAuth;
		}

		public String getIsSpecialPrice() {
			return isSpecialPrice;
		}

		public String getJob() {
			return job;
		}

		public String getLabels() {
			return labels;
		}

		public String getLivingId() {
			return livingId;
		}

		public String getLivingtime() {
			return livingtime;
		}

		public String getLivingtype() {
			return livingtype;
		}

		public String getMemberAuth() {
			return memberAuth;
		}

		public String getMemberId() {
			return memberId;
		}

		public String getMemberPhoto() {
			return memberPhoto;
		}

		public String getName() {
			return name;
		}

		public String getNickName() {
			return nickName;
		}

		public String getPlayNumbers() {
			return playNumbers;
		}

		public String getPrice() {
			return price;
		}

		public String getReadNum() {
			return readNum;
		}

		public String getSerange() {
			return serange;
		}

		public String getServiceWay() {
			return serviceWay;
		}

		public String getServwayList() {
			return servwayList;
		}

		public String getSkillAddress() {
			return skillAddress;
		}

		public String getSkillId() {
			return skillId;
		}

		public String getSkillImageUrl() {
			return skillImageUrl;
		}

		public String getSkillPrice() {
			return skillPrice;
		}

		public String getSpecialPrice() {
			return specialPrice;
		}

		public String getTitle() {
			return title;
		}

		public String getUnit() {
			return unit;
		}

		public String getVideoDuration() {
			return videoDuration;
		}

		public String getVideoId() {
			return videoId;
		}

		public String getVideoPrice() {
			return videoPrice;
		}

		public String getVideoTitle() {
			return videoTitle;
		}

		public void setAcceptorType(String acceptorType) {
			this.acceptorType = acceptorType;
		}

		public void setApplyNum(String applyNum) {
			this.applyNum = applyNum;
		}

		public void setChannelname(String channelname) {
			this.channelname = channelname;
		}

		public void setCid(String cid) {
			this.cid = cid;
		}

		public void setClassType(String classType) {
			this.classType = classType;
		}

		public void setCoinType(String coinType) {
			this.coinType = coinType;
		}

		public void setCover(String cover) {
			this.cover = cover;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public void setCreattime(String creattime) {
			this.creattime = creattime;
		}

		public void setDemandAddress(String demandAddress) {
			this.demandAddress = demandAddress;
		}

		public void setDemandId(String demandId) {
			this.demandId = demandId;
		}

		public void setDemandPrice(String demandPrice) {
			this.demandPrice = demandPrice;
		}

		public void setDistance(String distance) {
			this.distance = distance;
		}

		public void setDistanceMap(String distanceMap) {
			this.distanceMap = distanceMap;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setImageUrl10(String imageUrl10) {
			this.imageUrl10 = imageUrl10;
		}

		public void setImageUrl2(String imageUrl2) {
			this.imageUrl2 = imageUrl2;
		}

		public void setImageUrl3(String imageUrl3) {
			this.imageUrl3 = imageUrl3;
		}

		public void setImageUrl4(String imageUrl4) {
			this.imageUrl4 = imageUrl4;
		}

		public void setImageUrl5(String imageUrl5) {
			this.imageUrl5 = imageUrl5;
		}

		public void setImageUrl6(String imageUrl6) {
			this.imageUrl6 = imageUrl6;
		}

		public void setImageUrl7(String imageUrl7) {
			this.imageUrl7 = imageUrl7;
		}

		public void setImageUrl8(String imageUrl8) {
			this.imageUrl8 = imageUrl8;
		}

		public void setImageUrl9(String imageUrl9) {
			this.imageUrl9 = imageUrl9;
		}

		public void setIsApply(String isApply) {
			this.isApply = isApply;
		}

		public void setIsOwnerChat(String isOwnerChat) {
			// No "this." is needed because the parameter isOwnerChat differs in case from the
			// field IsOwnerChat. Renaming the parameter to IsOwnerChat would turn this line into a
			// self-assignment and leave the field unset.
			IsOwnerChat = isOwnerChat;
		}

		public void setIsSkillAuth(String isSkillAuth) {
			this.isSkillAuth = isSkillAuth;
		}

		public void setIsSpecialPrice(String isSpecialPrice) {
			this.isSpecialPrice = isSpecialPrice;
		}

		public void setJob(String job) {
			this.job = job;
		}

		public void setLabels(String labels) {
			this.labels = labels;
		}

		public void setLivingId(String livingId) {
			this.livingId = livingId;
		}

		public void setLivingtime(String livingtime) {
			this.livingtime = livingtime;
		}

		public void setLivingtype(String livingtype) {
			this.livingtype = livingtype;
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

		public void setName(String name) {
			this.name = name;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		public void setPlayNumbers(String playNumbers) {
			this.playNumbers = playNumbers;
		}

		public void setPrice(String price) {
			this.price = price;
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

		public void setServwayList(String servwayList) {
			this.servwayList = servwayList;
		}

		public void setSkillAddress(String skillAddress) {
			this.skillAddress = skillAddress;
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

		public void setSpecialPrice(String specialPrice) {
			this.specialPrice = specialPrice;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

		public void setVideoDuration(String videoDuration) {
			this.videoDuration = videoDuration;
		}

		public void setVideoId(String videoId) {
			this.videoId = videoId;
		}

		public void setVideoPrice(String videoPrice) {
			this.videoPrice = videoPrice;
		}

		public void setVideoTitle(String videoTitle) {
			this.videoTitle = videoTitle;
		}
	}

}
