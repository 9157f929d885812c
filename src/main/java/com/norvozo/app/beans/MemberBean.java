/*
 * A serializable member record holding address, ids, photos, job, name, sex and other profile
 * text, read and written only through plain accessors. It is the element type of the member photo
 * list in LivingMemberData.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives the stream version from the class shape. Adding
 * or removing fields can then stop earlier serialized copies from loading.
 */
public class MemberBean implements Serializable {
	/**
	 * Every field starts null, and each getter returns null until its matching setter runs.
	 */
	String address;
	String bangId;
	String bigPhoto;
	String conste;
	String easemobId;
	String followed;
	String job;
	String memberId;
	String memberName;
	/**
	 * memberAuth is the only private field; the others are package-private and can be set directly
	 * from this package.
	 */
	private String memberAuth;
	String photo;
	String sex;
	String expert;
	
	public String getAddress() {
		return address;
	}
	public String getBangId() {
		return bangId;
	}
	public String getBigPhoto() {
		return bigPhoto;
	}
	public String getConste() {
		return conste;
	}
	public String getEasemobId() {
		return easemobId;
	}
	public String getFollowed() {
		return followed;
	}
	public String getJob() {
		return job;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getMemberName() {
		return memberName;
	}
	public String getPhoto() {
		return photo;
	}
	public String getSex() {
		return sex;
	}
	public String getExpert() {
		return expert;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBangId(String bangId) {
		this.bangId = bangId;
	}
	public void setBigPhoto(String bigPhoto) {
		this.bigPhoto = bigPhoto;
	}
	public void setConste(String conste) {
		this.conste = conste;
	}
	public void setEasemobId(String easemobId) {
		this.easemobId = easemobId;
	}
	public void setFollowed(String followed) {
		this.followed = followed;
	}
	public void setJob(String job) {
		this.job = job;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setExpert(String expert) {
		this.expert = expert;
	}
	public String getMemberAuth() {
		return memberAuth;
	}
	public void setMemberAuth(String memberAuth) {
		this.memberAuth = memberAuth;
	}
}
