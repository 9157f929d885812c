/*
 * Describes one application record for a task: ids, times, description, image, price with unit and
 * coin type, title, publisher, type image, three separate status strings, and an optional group
 * given by an inner GroupInfo plus a group count. Every field is private and read through its own
 * getter and setter, with no logic between them.
 */
package com.norvozo.app.beans;

public class ApplyRecordBean {

	private String ApplyId;
	private String ApplyTime;

	private String Describe;
	private String Imageurl;
	/**
	 * Status, statusCode and applyStatus are three independent fields; setting one leaves the
	 * others untouched.
	 */
	private String Status;
	private String TaskTime;

	private String TaskId;
	private String Price;
	private String Title;
	private String Unit;
	private String TypeImage;
	private String Publisher;
	private String coinType;

	public String getCoinType() {
		return coinType;
	}

	public void setCoinType(String coinType) {
		this.coinType = coinType;
	}


	/**
	 * Null until setGroupInfo; building one directly needs an enclosing ApplyRecordBean because
	 * GroupInfo is an inner class.
	 */
	private GroupInfo groupInfo;
	/**
	 * A count kept as a string, so callers parse it before doing arithmetic.
	 */
	private String relationGroupCount;

	public String getRelationGroupCount() {
		return relationGroupCount;
	}

	public void setRelationGroupCount(String relationGroupCount) { this.relationGroupCount = relationGroupCount; }

	public GroupInfo getGroupInfo() { return groupInfo; }

	public void setGroupInfo(GroupInfo groupInfo) {
		this.groupInfo = groupInfo;
	}

	private String statusCode;

	public String getApplyStatus() {
		return applyStatus;
	}

	public void setApplyStatus(String applyStatus) {
		this.applyStatus = applyStatus;
	}

	/**
	 * Declared after its accessors, which Java allows because field order does not affect method
	 * bodies.
	 */
	private String applyStatus;

	public String getPublisher() {
		return Publisher;
	}

	public void setPublisher(String publisher) {
		Publisher = publisher;
	}

	public String getTypeImage() {
		return TypeImage;
	}

	public void setTypeImage(String typeImage) {
		TypeImage = typeImage;
	}

	public String getUnit() {
		return Unit;
	}

	public void setUnit(String unit) {
		Unit = unit;
	}

	public String getApplyId() {
		return ApplyId;
	}

	public String getApplyTime() {
		return ApplyTime;
	}

	public String getDescribe() {
		return Describe;
	}

	public String getImageurl() {
		return Imageurl;
	}

	public String getPrice() {
		return Price;
	}

	public String getStatus() {
		return Status;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public String getTaskId() {
		return TaskId;
	}

	public String getTaskTime() {
		return TaskTime;
	}

	public String getTitle() {
		return Title;
	}

	public void setApplyId(String applyId) {
		ApplyId = applyId;
	}

	public void setApplyTime(String applyTime) {
		ApplyTime = applyTime;
	}

	public void setDescribe(String describe) {
		Describe = describe;
	}

	public void setImageurl(String imageurl) {
		Imageurl = imageurl;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}


	public void setTaskId(String taskId) {
		TaskId = taskId;
	}

	public void setTaskTime(String taskTime) {
		TaskTime = taskTime;
	}

	public void setTitle(String title) {
		Title = title;
	}


	/**
	 * Pairs a group id with its name, both null until set.
	 */
	public class GroupInfo {

		private String groupId;

		private String groupName;

		public String getGroupId() {
			return groupId;
		}

		public String getGroupName() {
			return groupName;
		}

		public void setGroupId(String groupId) {
			this.groupId = groupId;
		}

		public void setGroupName(String groupName) {
			this.groupName = groupName;
		}

	}
}
