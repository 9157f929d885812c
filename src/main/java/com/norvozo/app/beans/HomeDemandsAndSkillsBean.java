/*
 * Holds a payload split into three lists: demand records, and two lists of skill records that
 * share one element type. DemandsAndSkills, RecommendDemand and RecommendSkill are non-static
 * inner classes, so each instance holds a reference to an enclosing HomeDemandsAndSkillsBean and
 * must be created through one. HomeSkillAllBean reuses RecommendSkill as its element type under
 * the same rule. Accessors read and write fields directly, with no copying or validation.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * 注释：首页需求和技能（分开的）
 */
public class HomeDemandsAndSkillsBean extends ParentBean{
	/**
	 * Package-private with no initializer, so it is null until setData is called or other code in
	 * this package assigns it.
	 */
	DemandsAndSkills data;

	public DemandsAndSkills getData() {
		return data;
	}

	public void setData(DemandsAndSkills data) {
		this.data = data;
	}

	/**
	 * All three lists start as empty ArrayLists, so their getters return non-null until a setter
	 * is passed null. The setters replace the whole list object rather than adding to it.
	 */
	public class DemandsAndSkills{
		ArrayList<RecommendDemand> recommendDemands=new ArrayList<>();
		ArrayList<RecommendSkill> recommendSkills=new ArrayList<>();
		/**
		 * Holds the same RecommendSkill type as recommendSkills. The two lists are kept apart, and
		 * nothing here moves items between them.
		 */
		ArrayList<RecommendSkill> recommendNewSkills=new ArrayList<>();

		public ArrayList<RecommendDemand> getRecommendDemands() {
			return recommendDemands;
		}

		public ArrayList<RecommendSkill> getRecommendNewSkills() {
			return recommendNewSkills;
		}

		public ArrayList<RecommendSkill> getRecommendSkills() {
			return recommendSkills;
		}

		/**
		 * The parameter type is ArrayList, not List, so callers holding another List
		 * implementation must copy it into an ArrayList first.
		 */
		public void setRecommendDemands(ArrayList<RecommendDemand> recommendDemands) {
			this.recommendDemands = recommendDemands;
		}

		public void setRecommendNewSkills(ArrayList<RecommendSkill> recommendNewSkills) {
			this.recommendNewSkills = recommendNewSkills;
		}

		public void setRecommendSkills(ArrayList<RecommendSkill> recommendSkills) {
			this.recommendSkills = recommendSkills;
		}
	}

	/**
	 * One entry of recommendDemands, made of eleven String fields. Prices, counts and flags such
	 * as demandPrice, applyNum and isApply are stored as text, and callers must parse them.
	 */
	public class RecommendDemand{
		private String applyNum;
		private String demandAddress;
		private String demandId;
		private String demandPrice;
		private String imageUrl;
		private String isApply;
		private String isSkillAuth;
		private String memberId;
		private String memberPhoto;
		private String title;
		private String unit;

		public String getApplyNum() {
			return applyNum;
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

		public String getImageUrl() {
			return imageUrl;
		}

		public String getIsApply() {
			return isApply;
		}

		public String getIsSkillAuth() {
			return isSkillAuth;
		}

		public String getMemberId() {
			return memberId;
		}

		public String getMemberPhoto() {
			return memberPhoto;
		}

		public String getTitle() {
			return title;
		}

		public String getUnit() {
			return unit;
		}

		public void setApplyNum(String applyNum) {
			this.applyNum = applyNum;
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

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setIsApply(String isApply) {
			this.isApply = isApply;
		}

		public void setIsSkillAuth(String isSkillAuth) {
			this.isSkillAuth = isSkillAuth;
		}

		public void setMemberId(String memberId) {
			this.memberId = memberId;
		}

		public void setMemberPhoto(String memberPhoto) {
			this.memberPhoto = memberPhoto;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}
	}

	/**
	 * Every field is a String except servwayArray. The fields are declared in two runs on either
	 * side of the skillUpNum accessors, but all are ordinary instance fields.
	 */
	public class RecommendSkill{
		/**
		 * skillUpNum and isUpSkill are independent strings. Setting one does not update the other.
		 */
		private String skillUpNum;
		private String coinType;
		private String commentNum;
		private String distance;
		private String distanceMap;
		private String isAttention;
		private String isCollect;
		private String isSkillAuth;
		private String isUpSkill;
		private String job;

		public String getSkillUpNum() {
			return skillUpNum;
		}

		public void setSkillUpNum(String skillUpNum) {
			this.skillUpNum = skillUpNum;
		}

		private String labels;
		private String memberAuth;
		private String memberId;
		private String memberPhoto;
		private String nickName;
		private String readNum;
		private String serange;
		/**
		 * The only list field in this class. It starts null rather than empty, so callers that
		 * iterate it must check for null first.
		 */
		private List<String> servwayArray;
		private String skillAddress;
		private String skillAddressTitle;
		private String skillId;
		private String skillImageUrl;
		private String skillPrice;
		private String title;
		private String unit;

		public String getCoinType() {
			return coinType;
		}

		public String getCommentNum() {
			return commentNum;
		}

		public String getDistance() {
			return distance;
		}

		public String getDistanceMap() {
			return distanceMap;
		}

		public String getIsAttention() {
			return isAttention;
		}

		public String getIsCollect() {
			return isCollect;
		}

		public String getIsSkillAuth() {
			return isSkillAuth;
		}

		public String getIsUpSkill() {
			return isUpSkill;
		}

		public String getJob() {
			return job;
		}

		public String getLabels() {
			return labels;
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

		public String getNickName() {
			return nickName;
		}

		public String getReadNum() {
			return readNum;
		}

		public String getSerange() {
			return serange;
		}

		/**
		 * Returns the stored list itself, so edits made through it change this object.
		 */
		public List<String> getServwayArray() {
			return servwayArray;
		}

		public String getSkillAddress() {
			return skillAddress;
		}

		public String getSkillAddressTitle() {
			return skillAddressTitle;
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

		public String getTitle() {
			return title;
		}

		public String getUnit() {
			return unit;
		}

		public void setCoinType(String coinType) {
			this.coinType = coinType;
		}

		public void setCommentNum(String commentNum) {
			this.commentNum = commentNum;
		}

		public void setDistance(String distance) {
			this.distance = distance;
		}

		public void setDistanceMap(String distanceMap) {
			this.distanceMap = distanceMap;
		}

		public void setIsAttention(String isAttention) {
			this.isAttention = isAttention;
		}

		public void setIsCollect(String isCollect) {
			this.isCollect = isCollect;
		}

		public void setIsSkillAuth(String isSkillAuth) {
			this.isSkillAuth = isSkillAuth;
		}

		public void setIsUpSkill(String isUpSkill) {
			this.isUpSkill = isUpSkill;
		}

		public void setJob(String job) {
			this.job = job;
		}

		public void setLabels(String labels) {
			this.labels = labels;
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

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		public void setReadNum(String readNum) {
			this.readNum = readNum;
		}

		public void setSerange(String serange) {
			this.serange = serange;
		}

		/**
		 * Keeps the caller's list by reference, so a later change to that list shows up here too.
		 */
		public void setServwayArray(List<String> servwayArray) {
			this.servwayArray = servwayArray;
		}

		public void setSkillAddress(String skillAddress) {
			this.skillAddress = skillAddress;
		}

		public void setSkillAddressTitle(String skillAddressTitle) {
			this.skillAddressTitle = skillAddressTitle;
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

		public void setTitle(String title) {
			this.title = title;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}
	}
}
