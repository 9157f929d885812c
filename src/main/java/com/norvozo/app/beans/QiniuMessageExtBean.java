/*
 * Holds extra attributes attached to a chat message: a group of money-message fields, sender
 * profile fields, and display fields for a user, each a String except the is_money_msg flag.
 * Accessors only copy values in and out; nothing checks that the flag matches the money fields, so
 * a caller reading Money or RedId must not assume the flag was set alongside them.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class QiniuMessageExtBean implements Serializable{

	/**
	 * A primitive boolean, so an unset flag reads false rather than null.
	 */
	private boolean is_money_msg;
	private String money_sponsor_name;
	private String money_sender;
	private String money_from_group_id;
	private String special_money_receiver_id;
	private String money_type_special;
	/**
	 * These capitalized field names differ from the setter parameters only in case; Java is
	 * case-sensitive, so an assignment such as FromPhoto = fromPhoto writes the field without
	 * needing this.
	 */
	private String FromPhoto;
	private String MemberId;
	private String FromUserphone;
	private String FromUsernick;

	private String Photo; //用户头像
	private String Nickname;
	private String bang;
	private String Note; //备注
	/**
	 * Kept as a String exactly as set; any arithmetic needs parsing by the caller, and null or
	 * non-numeric text is not rejected here.
	 */
	private String Money; //金额
	private String RedId;
	public String getBang() {
		return bang;
	}

	public String getFromPhoto() {
		return FromPhoto;
	}

	public String getFromUsernick() {
		return FromUsernick;
	}

	public String getFromUserphone() {
		return FromUserphone;
	}

	/**
	 * Uses a get prefix on a boolean getter; the matching setter is setIs_money_msg.
	 */
	public boolean getIs_money_msg() {
		return is_money_msg;
	}

	public String getMemberId() {
		return MemberId;
	}

	public String getMoney() {
		return Money;
	}

	public String getMoney_from_group_id() {
		return money_from_group_id;
	}

	public String getMoney_sender() {
		return money_sender;
	}

	public String getMoney_sponsor_name() {
		return money_sponsor_name;
	}

	public String getMoney_type_special() {
		return money_type_special;
	}

	public String getNickname() {
		return Nickname;
	}

	public String getNote() {
		return Note;
	}

	public String getPhoto() {
		return Photo;
	}

	public String getRedId() {
		return RedId;
	}

	public String getSpecial_money_receiver_id() {
		return special_money_receiver_id;
	}

	public void setBang(String bang) {
		this.bang = bang;
	}

	public void setFromPhoto(String fromPhoto) {
		FromPhoto = fromPhoto;
	}

	public void setFromUsernick(String fromUsernick) {
		FromUsernick = fromUsernick;
	}

	public void setFromUserphone(String fromUserphone) {
		FromUserphone = fromUserphone;
	}

	public void setIs_money_msg(boolean is_money_msg) {
		this.is_money_msg = is_money_msg;
	}

	public void setMemberId(String memberId) {
		MemberId = memberId;
	}

	public void setMoney(String money) {
		Money = money;
	}

	public void setMoney_from_group_id(String money_from_group_id) {
		this.money_from_group_id = money_from_group_id;
	}

	public void setMoney_sender(String money_sender) {
		this.money_sender = money_sender;
	}

	public void setMoney_sponsor_name(String money_sponsor_name) {
		this.money_sponsor_name = money_sponsor_name;
	}

	public void setMoney_type_special(String money_type_special) {
		this.money_type_special = money_type_special;
	}

	public void setNickname(String nickname) {
		Nickname = nickname;
	}

	public void setNote(String note) {
		Note = note;
	}

	public void setPhoto(String photo) {
		Photo = photo;
	}

	public void setRedId(String redId) {
		RedId = redId;
	}

	public void setSpecial_money_receiver_id(String special_money_receiver_id) {
		this.special_money_receiver_id = special_money_receiver_id;
	}
}
