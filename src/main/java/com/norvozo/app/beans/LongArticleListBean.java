/*
 * Holds a list of article records, each with text fields for content, counts, flags, author
 * details and an attached file, plus an optional shared-group record and a list of store entries.
 * LongArticleBean and ArticleStore are inner classes, so each instance needs an enclosing
 * LongArticleListBean. Values flow in through setters and out through getters with no conversion
 * or checking. Every count and flag except Visable is kept as text.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class LongArticleListBean extends ParentBean {
	/**
	 * Unlike the element lists, this field has no initializer, so getData returns null until
	 * setData is called; callers must check for null before iterating.
	 */
	ArrayList<LongArticleBean> data;

	

	public ArrayList<LongArticleBean> getData() {
		return data;
	}

	public void setData(ArrayList<LongArticleBean> data) {
		this.data = data;
	}

	/**
	 * One article. Its accessors are plain field reads and writes, so any value is accepted
	 * exactly as given, including null or non-numeric counts.
	 */
	public class LongArticleBean implements Serializable{
		/**
		 * The groupSend and memberAuth accessors sit above the field list but use the private
		 * fields declared below it.
		 */
		public String getGroupSend() {
			return groupSend;
		}

		public void setGroupSend(String groupSend) {
			this.groupSend = groupSend;
		}

		public String getMemberAuth() {
			return memberAuth;
		}

		public void setMemberAuth(String memberAuth) {
			this.memberAuth = memberAuth;
		}

		String articleId;
		String articleState;
		/**
		 * Only articleUrl, memberAuth, isPrivate and groupSend are private. The rest are
		 * package-private, so other classes in this package can read or write them directly
		 * without going through the accessors.
		 */
		private String articleUrl;
		String commentCount;
		String content;
		String createTime;
		String description;
		String editTime;
		String groupRelationNum;
		String imageCount;
		String isAttention;
		String isCollect;
		String isFollow;
		String isRelationGroup;
		String isStore;
		String job;
		String fileName;
		String memberId;
		private String memberAuth;
		String fileType;
		String fileUrl;
		String mp3Time;
		String readCount;
		String storeCount;
		String title;
		String userImage;
		String userName;
		private String isPrivate;
		private String groupSend;

		/**
		 * isPrivate holds text, not a boolean, and is returned exactly as it was set.
		 */
		public String getIsPrivate() {
			return isPrivate;
		}

		public void setIsPrivate(String isPrivate) {
			this.isPrivate = isPrivate;
		}

		/**
		 * Null until setShareGroupInfo is called; its type is the nested detail record of
		 * GroupSpaceDetailBean.
		 */
		GroupSpaceDetailBean.GroupSpaceDetail shareGroupInfo;
		/**
		 * Starts empty, so getStoreList returns a non-null list unless setStoreList is given null.
		 */
		ArrayList<ArticleStore> storeList = new ArrayList<LongArticleListBean.ArticleStore>();
		
		public String getArticleId() {
			return articleId;
		}
		public String getArticleState() {
			return articleState;
		}
		public String getArticleUrl() {
			return articleUrl;
		}
		public String getCommentCount() {
			return commentCount;
		}
		public String getContent() {
			return content;
		}
		public String getCreateTime() {
			return createTime;
		}
		public String getDescription() {
			return description;
		}
		public String getEditTime() {
			return editTime;
		}
		public String getGroupRelationNum() {
			return groupRelationNum;
		}
		public String getImageCount() {
			return imageCount;
		}
		public String getIsAttention() {
			return isAttention;
		}
		public String getIsCollect() {
			return isCollect;
		}
		public String getIsFollow() {
			return isFollow;
		}
		public String getIsRelationGroup() {
			return isRelationGroup;
		}
		public String getIsStore() {
			return isStore;
		}
		public String getJob() {
			return job;
		}
		public String getFileName() {
			return fileName;
		}
		public String getMemberId() {
			return memberId;
		}
		public String getFileType() {
			return fileType;
		}
		public String getFileUrl() {
			return fileUrl;
		}
		public String getMp3Time() {
			return mp3Time;
		}
		public String getReadCount() {
			return readCount;
		}
		public String getStoreCount() {
			return storeCount;
		}
		public String getTitle() {
			return title;
		}
		public String getUserImage() {
			return userImage;
		}
		public String getUserName() {
			return userName;
		}
		/**
		 * Reads the boolean Visable declared further down, which stays false until setVisable is
		 * called.
		 */
		public boolean isVisable() {
			return Visable;
		}
		public void setArticleId(String articleId) {
			this.articleId = articleId;
		}
		public void setArticleState(String articleState) {
			this.articleState = articleState;
		}
		public void setArticleUrl(String articleUrl) {
			this.articleUrl = articleUrl;
		}
		public void setCommentCount(String commentCount) {
			this.commentCount = commentCount;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		public void setEditTime(String editTime) {
			this.editTime = editTime;
		}
		public void setGroupRelationNum(String groupRelationNum) {
			this.groupRelationNum = groupRelationNum;
		}
		public void setImageCount(String imageCount) {
			this.imageCount = imageCount;
		}
		public void setIsAttention(String isAttention) {
			this.isAttention = isAttention;
		}
		public void setIsCollect(String isCollect) {
			this.isCollect = isCollect;
		}
		public void setIsFollow(String isFollow) {
			this.isFollow = isFollow;
		}
		public void setIsRelationGroup(String isRelationGroup) {
			this.isRelationGroup = isRelationGroup;
		}
		public void setIsStore(String isStore) {
			this.isStore = isStore;
		}
		public void setJob(String job) {
			this.job = job;
		}
		public void setFileName(String fileName) {
			this.fileName = fileName;
		}
		public void setMemberId(String memberId) {
			this.memberId = memberId;
		}
		public void setFileType(String fileType) {
			this.fileType = fileType;
		}
		public void setFileUrl(String fileUrl) {
			this.fileUrl = fileUrl;
		}
		public void setMp3Time(String mp3Time) {
			this.mp3Time = mp3Time;
		}
		public void setReadCount(String readCount) {
			this.readCount = readCount;
		}
		public void setStoreCount(String storeCount) {
			this.storeCount = storeCount;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public void setUserImage(String userImage) {
			this.userImage = userImage;
		}
		public void setUserName(String userName) {
			this.userName = userName;
		}
		public void setVisable(boolean visable) {
			Visable = visable;
		}
		/**
		 * Capitalized and declared after the methods that use it; it starts false.
		 */
		boolean Visable;
		
		public GroupSpaceDetailBean.GroupSpaceDetail getShareGroupInfo() {
			return shareGroupInfo;
		}
		public void setShareGroupInfo(GroupSpaceDetailBean.GroupSpaceDetail shareGroupInfo) {
			this.shareGroupInfo = shareGroupInfo;
		}
		public ArrayList<ArticleStore> getStoreList() {
			return storeList;
		}
		public void setStoreList(ArrayList<ArticleStore> storeList) {
			this.storeList = storeList;
		}
	}
	/**
	 * One store entry on an article. MemberId, UserAuth and UserImage are capitalized fields
	 * reached through lowercase-named accessors. memberAuth is a separate field, so setting
	 * UserAuth leaves memberAuth unchanged, and setting memberAuth leaves UserAuth unchanged.
	 */
	public class ArticleStore implements Serializable{
		String MemberId;
		String UserAuth;
		String UserImage;
		private String memberAuth;
		
		public String getMemberAuth() {
			return memberAuth;
		}
		public void setMemberAuth(String memberAuth) {
			this.memberAuth = memberAuth;
		}
		public String getMemberId() {
			return MemberId;
		}
		public String getUserAuth() {
			return UserAuth;
		}
		public String getUserImage() {
			return UserImage;
		}
		public void setMemberId(String memberId) {
			MemberId = memberId;
		}
		public void setUserAuth(String userAuth) {
			UserAuth = userAuth;
		}
		public void setUserImage(String userImage) {
			UserImage = userImage;
		}
		
	}
}
