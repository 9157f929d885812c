/*
 * Holds a list of live-video groups, each with an id, a title and its own list of live-video
 * entries, as nested mutable beans that are filled through setters and read back through getters.
 * LiveVideoType and LiveVideo are inner (non-static) classes, so each instance carries a reference
 * to an enclosing LiveVideoBean and must be created through one. Every field starts null except
 * three: the lists start empty and the purchase flag starts false.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveVideoBean extends ParentBean implements Serializable{
	/**
	 * Starts as an empty list, so callers can iterate without a null check until setData replaces
	 * it. setData stores the given list reference itself, and passing null makes getData return
	 * null.
	 */
	ArrayList<LiveVideoType> data = new ArrayList<LiveVideoType>();

	
	
	
	public ArrayList<LiveVideoType> getData() {
		return data;
	}




	public void setData(ArrayList<LiveVideoType> data) {
		this.data = data;
	}




	/**
	 * One group of live videos: an id, a title and the entries that belong to it.
	 */
	public class LiveVideoType{
		String typeId;
		String typeTitle;
		ArrayList<LiveVideo> liveResultList = new ArrayList<LiveVideoBean.LiveVideo>();
		
		
		
		public String getTypeId() {
			return typeId;
		}
		public String getTypeTitle() {
			return typeTitle;
		}
		/**
		 * The getVideoTypeList and setVideoTypeList pair reads and writes liveResultList; no other
		 * member touches that list.
		 */
		public ArrayList<LiveVideo> getVideoTypeList() {
			return liveResultList;
		}
		public void setTypeId(String typeId) {
			this.typeId = typeId;
		}
		public void setTypeTitle(String typeTitle) {
			this.typeTitle = typeTitle;
		}
		public void setVideoTypeList(ArrayList<LiveVideo> liveResultList) {
			this.liveResultList = liveResultList;
		}
		
		
	}
	/**
	 * One live-video entry. Every value except the purchase flag, including price and read count,
	 * is kept as text, so callers must parse numbers themselves. As an inner class it holds a
	 * reference to its enclosing LiveVideoBean, and Java serialization writes that enclosing
	 * object out along with the entry.
	 */
	public class LiveVideo implements Serializable{
		String bangId ;
		String bigMemPhoto;
		String chatroomId;
		String cid;
		String coinType;
		String creatTime;
		String ctime;
		String describle;
		String indeximage;
		String isOwnerChat;
		String isauth;
		String job;
		String memPhoto;
		String memberId;
		String name;
		String nickname;
		String price;
		/**
		 * The only non-text field; it defaults to false, is read through isBuy and is written
		 * through setBuy.
		 */
		boolean isBuy;
		String readCount;
		String status;
		String type;
		String videoTitle;
		
		
		public String getBangId() {
			return bangId;
		}
		public String getBigMemPhoto() {
			return bigMemPhoto;
		}
		public String getChatroomId() {
			return chatroomId;
		}
		public String getCid() {
			return cid;
		}
		public String getCoinType() {
			return coinType;
		}
		public String getCreatTime() {
			return creatTime;
		}
		public String getCtime() {
			return ctime;
		}
		public String getDescrible() {
			return describle;
		}
		public String getIndeximage() {
			return indeximage;
		}
		public String getIsOwnerChat() {
			return isOwnerChat;
		}
		public String getIsauth() {
			return isauth;
		}
		public String getJob() {
			return job;
		}
		public String getMemPhoto() {
			return memPhoto;
		}
		public String getMemberId() {
			return memberId;
		}
		public String getName() {
			return name;
		}
		public String getNickname() {
			return nickname;
		}
		public String getPrice() {
			return price;
		}
		public String getReadCount() {
			return readCount;
		}
		public String getStatus() {
			return status;
		}
		public String getType() {
			return type;
		}
		public String getVideoTitle() {
			return videoTitle;
		}
		public void setBangId(String bangId) {
			this.bangId = bangId;
		}
		public void setBigMemPhoto(String bigMemPhoto) {
			this.bigMemPhoto = bigMemPhoto;
		}
		public void setChatroomId(String chatroomId) {
			this.chatroomId = chatroomId;
		}
		public void setCid(String cid) {
			this.cid = cid;
		}
		public void setCoinType(String coinType) {
			this.coinType = coinType;
		}
		public void setCreatTime(String creatTime) {
			this.creatTime = creatTime;
		}
		public void setCtime(String ctime) {
			this.ctime = ctime;
		}
		public void setDescrible(String describle) {
			this.describle = describle;
		}
		public void setIndeximage(String indeximage) {
			this.indeximage = indeximage;
		}
		public void setIsOwnerChat(String isOwnerChat) {
			this.isOwnerChat = isOwnerChat;
		}
		public void setIsauth(String isauth) {
			this.isauth = isauth;
		}
		public void setJob(String job) {
			this.job = job;
		}
		public void setMemPhoto(String memPhoto) {
			this.memPhoto = memPhoto;
		}
		public void setMemberId(String memberId) {
			this.memberId = memberId;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setNickname(String nickname) {
			this.nickname = nickname;
		}
		public void setPrice(String price) {
			this.price = price;
		}
		public void setReadCount(String readCount) {
			this.readCount = readCount;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public void setType(String type) {
			this.type = type;
		}
		public void setVideoTitle(String videoTitle) {
			this.videoTitle = videoTitle;
		}
		public void setBuy(boolean isBuy) {
			this.isBuy = isBuy;
		}
		public boolean isBuy() {
			return isBuy;
		}
		
		
		
	}
}
