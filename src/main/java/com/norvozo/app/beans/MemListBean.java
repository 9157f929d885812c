/*
 * A flat record of one member entry, holding address, distance, image, auth flag, job, id,
 * nickname and phone as text. The fields are public and also have plain accessors, so a direct
 * field write and a setter call have the same effect; nothing is validated.
 */
package com.norvozo.app.beans;

public class MemListBean {
	public String Address;
	public String Distance;
	public String Image;
	public String IsSkiiAuth;
	public String Job;
	public String MemberId;
	public String getAddress() {
		return Address;
	}
	public String getDistance() {
		return Distance;
	}
	public String getImage() {
		return Image;
	}
	public String getIsSkiiAuth() {
		return IsSkiiAuth;
	}
	public String getJob() {
		return Job;
	}
	public String getMemberId() {
		return MemberId;
	}
	public String getNickname() {
		return Nickname;
	}
	public String getPhone() {
		return Phone;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public void setDistance(String distance) {
		Distance = distance;
	}
	public void setImage(String image) {
		Image = image;
	}
	public void setIsSkiiAuth(String isSkiiAuth) {
		IsSkiiAuth = isSkiiAuth;
	}
	public void setJob(String job) {
		Job = job;
	}
	public void setMemberId(String memberId) {
		MemberId = memberId;
	}
	public void setNickname(String nickname) {
		Nickname = nickname;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	/**
	 * Nickname and Phone are declared after the accessors that use them; both start null.
	 */
	public String Nickname;
	public String Phone;
	
}
