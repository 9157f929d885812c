/*
 * Serializable record of one member entry: member id, nickname, photo and the IsSkiiAuth flag.
 * Each is a private String with a getter and setter, and each reads null until it is set.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class FavortItem implements Serializable{
	private String MemberId;
	private String Nickname;
	private String Photo;

	public String getIsSkiiAuth() {
		return IsSkiiAuth;
	}

	public void setIsSkiiAuth(String isSkiiAuth) {
		IsSkiiAuth = isSkiiAuth;
	}

	private String IsSkiiAuth;
 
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
