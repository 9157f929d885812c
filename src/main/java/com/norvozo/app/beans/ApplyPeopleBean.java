/*
 * Describes one applicant: application id and time, coin type, contact, job, member id, photo,
 * authorization, nickname, phone, remark, sex and status. All of these are strings except the int
 * IsSkiiAuth, and each has a getter and setter pair.
 */
package com.norvozo.app.beans;

public class ApplyPeopleBean {

	private String ApplyId;

	private String ApplyTime;

	/**
	 * Sits above its field coinType; Java resolves fields regardless of declaration order, so
	 * these accessors work.
	 */
	public String getCoinType() {
		return coinType;
	}

	public void setCoinType(String coinType) {
		this.coinType = coinType;
	}

	private String coinType;
	private String Contact;
	/**
	 * An int, so it reads 0 until set, while every other field here is a String that reads null.
	 */
	private int IsSkiiAuth;
	private String Job;
	private String MemId;
	private String MemPhoto;
	/**
	 * Lowercase unlike its neighbours; getMemberAuth and setMemberAuth use this exact field.
	 */
	private String memberAuth;
	private String Nickname;

	private String Phone;
	private String Remark;
	private String Sex;
	private String Status;

	public String getApplyId() {
		return ApplyId;
	}

	public String getApplyTime() {
		return ApplyTime;
	}

	public String getContact() {
		return Contact;
	}

	public int getIsSkiiAuth() {
		return IsSkiiAuth;
	}

	public String getJob() {
		return Job;
	}

	public String getMemId() {
		return MemId;
	}

	public String getMemPhoto() {
		return MemPhoto;
	}

	public String getMemberAuth() {
		return memberAuth;
	}

	public String getNickname() {
		return Nickname;
	}

	public String getPhone() {
		return Phone;
	}

	public String getRemark() {
		return Remark;
	}

	public String getSex() {
		return Sex;
	}

	public String getStatus() {
		return Status;
	}

	public void setApplyId(String applyId) {
		ApplyId = applyId;
	}

	public void setApplyTime(String applyTime) {
		ApplyTime = applyTime;
	}

	public void setContact(String contact) {
		Contact = contact;
	}

	public void setIsSkiiAuth(int isSkiiAuth) {
		IsSkiiAuth = isSkiiAuth;
	}

	public void setJob(String job) {
		Job = job;
	}

	public void setMemId(String memId) {
		MemId = memId;
	}

	public void setMemPhoto(String memPhoto) {
		MemPhoto = memPhoto;
	}

	public void setMemberAuth(String memberAuth) {
		this.memberAuth = memberAuth;
	}

	public void setNickname(String nickname) {
		Nickname = nickname;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public void setSex(String sex) {
		Sex = sex;
	}

	public void setStatus(String status) {
		Status = status;
	}

}
