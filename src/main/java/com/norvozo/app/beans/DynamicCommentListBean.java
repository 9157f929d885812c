/*
 * Holds one comment on a dynamic as a plain data holder: the comment's ids, author details, text,
 * time, payment fields and a list of child comments. Ten fields are public and also have getters
 * and setters, so direct field access and accessor calls read and write the same storage. The
 * other five are private and can be reached only through their accessors. No accessor checks or
 * converts anything: every setter stores its argument as given, null included, and every getter
 * returns the field unchanged.
 */
package com.norvozo.app.beans;

import java.util.List;

/**
 * 
 * 描述: 动态评论列表
 */
public class DynamicCommentListBean  {
	public String CommendId;//评论id
	public String DynamicId;//动态id
	public String FromUserId;//评论人
	public String FromUser;//评论人中文名
	public String ToUser;//被评论人中文名
	public String Cotent;//评论内容
	public String FromUserPhoto;//评论人头像
	public String Createtime;//评论时间
	public String FromUserJob;//评论人职称
	public String IsSkiiAuth;//是否加v
	private String commentType;//评论类型
	private String price;//文内付费价格
	/**
	 * Starts as an empty string rather than null, so a bean whose coin type was never set returns
	 * "" from getCoinType; a later setCoinType(null) still replaces it with null.
	 */
	private String coinType="";// 币种
	private String memberAuth;//人才认证标识
	/**
	 * Null until setChildCommentList is called. The getter hands back the same list reference, so
	 * changes made through that list show up in this bean.
	 */
	private List<CommentItem> childCommentList;

	public List<CommentItem> getChildCommentList() {
		return childCommentList;
	}

	public String getCoinType() {
		return coinType;
	}

	public String getCommendId() {
		return CommendId;
	}

	public String getCommentType() {
		return commentType;
	}

	public String getCotent() {
		return Cotent;
	}

	public String getCreatetime() {
		return Createtime;
	}

	public String getDynamicId() {
		return DynamicId;
	}

	public String getFromUser() {
		return FromUser;
	}

	public String getFromUserId() {
		return FromUserId;
	}

	public String getFromUserJob() {
		return FromUserJob;
	}

	public String getFromUserPhoto() {
		return FromUserPhoto;
	}

	public String getIsSkiiAuth() {
		return IsSkiiAuth;
	}

	public String getMemberAuth() {
		return memberAuth;
	}

	public String getPrice() {
		return price;
	}

	public String getToUser() {
		return ToUser;
	}

	public void setChildCommentList(List<CommentItem> childCommentList) {
		this.childCommentList = childCommentList;
	}

	public void setCoinType(String coinType) {
		this.coinType = coinType;
	}

	public void setCommendId(String commendId) {
		CommendId = commendId;
	}

	public void setCommentType(String commentType) {
		this.commentType = commentType;
	}

	public void setCotent(String cotent) {
		Cotent = cotent;
	}

	public void setCreatetime(String createtime) {
		Createtime = createtime;
	}

	public void setDynamicId(String dynamicId) {
		DynamicId = dynamicId;
	}

	public void setFromUser(String fromUser) {
		FromUser = fromUser;
	}

	public void setFromUserId(String fromUserId) {
		FromUserId = fromUserId;
	}

	public void setFromUserJob(String fromUserJob) {
		FromUserJob = fromUserJob;
	}

	public void setFromUserPhoto(String fromUserPhoto) {
		FromUserPhoto = fromUserPhoto;
	}

	public void setIsSkiiAuth(String isSkiiAuth) {
		IsSkiiAuth = isSkiiAuth;
	}

	public void setMemberAuth(String memberAuth) {
		this.memberAuth = memberAuth;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setToUser(String toUser) {
		ToUser = toUser;
	}
}
