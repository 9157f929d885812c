/*
 * Holds a user's profile summary as Strings: payment count, commission, two authentication flags,
 * registration time, id, nickname and photo. PayCount, Commission, IsSkillAuth and MemberId are
 * public and also have accessors, so they can be read or written either way.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class QrCodeBean implements Serializable {

	public String PayCount;  /*付款次数*/

	public String Commission;

	public String IsSkillAuth; /*该用户是否技能认证*/

	public String getCommission() {
		return Commission;
	}

	public void setCommission(String commission) {
		Commission = commission;
	}

	/**
	 * Reads the same IsSkillAuth field as getIsSkillAuth, and setIsSkilAuth writes it, so both
	 * accessor pairs see each other's writes.
	 */
	public String getIsSkilAuth() {
		return IsSkillAuth;
	}

	public void setIsSkilAuth(String isSkilAuth) {
		IsSkillAuth = isSkilAuth;
	}

	public String getIsSkillAuth() {
		return IsSkillAuth;
	}

	public void setIsSkillAuth(String isSkillAuth) {
		IsSkillAuth = isSkillAuth;
	}

	public String getMemberAuth() {
		return memberAuth;
	}

	public void setMemberAuth(String memberAuth) {
		this.memberAuth = memberAuth;
	}

	/**
	 * Declared between methods; its position has no effect, and it is an ordinary private field
	 * like Photo and RegTime below.
	 */
	private String memberAuth;  /*用户是否实名认证*/

	public String getRegTime() {
		return RegTime;
	}

	public void setRegTime(String regTime) {
		RegTime = regTime;
	}

	public String getPayCount() {
		return PayCount;
	}

	public void setPayCount(String payCount) {
		PayCount = payCount;
	}

	private String Photo; /*用户头像*/
	public String MemberId; /*用户id*/
	private String RegTime; /*注册时间*/
	private String Nickname;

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

	public String getPhoto() {
		return Photo;
	}

	public void setPhoto(String photo) {
		Photo = photo;
	}
}
