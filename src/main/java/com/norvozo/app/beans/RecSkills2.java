/*
 * Holds one skill listing as private Strings: skill, owner and part ids, type, title, labels,
 * price in two forms, images, profile fields and a few flags. Each field has a getter and setter
 * that copy the value unchanged, with no parsing or checks.
 */
package com.norvozo.app.beans;

public class RecSkills2 {
	/**
	 * Field names are capitalized while setter parameters are not; because Java is case-sensitive,
	 * a plain assignment such as ImageUrl = imageUrl writes the field.
	 */
	private String ImageUrl;

	private String MemberId;

	private String PartType;

	private String SkillId;

	private String Labels;

	/**
	 * Price and PriceStr are set independently; nothing here derives one from the other, so they
	 * can disagree.
	 */
	private String Price;

	private String Unit;

	private String Nickname;

	private String Photo;

	private String Title;
	/**
	 * IsSkiiAuth and IsCollect are Strings, not booleans, so callers compare text and must handle
	 * null when they were never set.
	 */
	private String IsSkiiAuth;
	private String IsCollect;

	private String IsParter;// 判断用户是否是合作人

	private String Job;

	private String PriceStr;

	private String BackgroundImg;
	private String TypeId;
	private String Typename;
	/**
	 * MemPhoto and Photo are separate image fields; neither is filled from the other.
	 */
	private String MemPhoto;
	/**
	 * The only field with a lower-case name, so its setter needs this to reach it past the
	 * same-named parameter.
	 */
	private String readNum;
	private String PartId;

	public String getBackgroundImg() {
		return BackgroundImg;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public String getIsCollect() {
		return IsCollect;
	}

	public String getIsParter() {
		return IsParter;
	}

	public String getIsSkiiAuth() {
		return IsSkiiAuth;
	}

	public String getJob() {
		return Job;
	}

	public String getLabels() {
		return Labels;
	}

	public String getMemPhoto() {
		return MemPhoto;
	}

	public String getMemberId() {
		return MemberId;
	}

	public String getNickname() {
		return Nickname;
	}

	public String getPartId() {
		return PartId;
	}

	public String getPartType() {
		return PartType;
	}

	public String getPhoto() {
		return Photo;
	}

	public String getPrice() {
		return Price;
	}

	public String getPriceStr() {
		return PriceStr;
	}

	public String getReadNum() {
		return readNum;
	}

	public String getSkillId() {
		return SkillId;
	}

	public String getTitle() {
		return Title;
	}

	public String getTypeId() {
		return TypeId;
	}

	public String getTypename() {
		return Typename;
	}

	public String getUnit() {
		return Unit;
	}

	public void setBackgroundImg(String backgroundImg) {
		BackgroundImg = backgroundImg;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

	public void setIsCollect(String isCollect) {
		IsCollect = isCollect;
	}

	public void setIsParter(String isParter) {
		IsParter = isParter;
	}

	public void setIsSkiiAuth(String isSkiiAuth) {
		IsSkiiAuth = isSkiiAuth;
	}

	public void setJob(String job) {
		Job = job;
	}

	public void setLabels(String labels) {
		Labels = labels;
	}

	public void setMemPhoto(String memPhoto) {
		MemPhoto = memPhoto;
	}

	public void setMemberId(String memberId) {
		MemberId = memberId;
	}

	public void setNickname(String nickname) {
		Nickname = nickname;
	}

	public void setPartId(String partId) {
		PartId = partId;
	}

	public void setPartType(String partType) {
		PartType = partType;
	}

	public void setPhoto(String photo) {
		Photo = photo;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public void setPriceStr(String priceStr) {
		PriceStr = priceStr;
	}

	public void setReadNum(String readNum) {
		this.readNum = readNum;
	}

	public void setSkillId(String skillId) {
		SkillId = skillId;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setTypeId(String typeId) {
		TypeId = typeId;
	}

	public void setTypename(String typename) {
		Typename = typename;
	}

	public void setUnit(String unit) {
		Unit = unit;
	}
}
