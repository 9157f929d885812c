/*
 * Holds one activity record as plain mutable state: a flat set of mostly String fields plus two
 * nested objects, read and written only through matching getters and setters with no validation or
 * conversion. Values that look numeric, such as price, limitNum, mySignCount, lat, lon and
 * distance, stay as Strings, so callers must parse them; only signNum is an int. The inner
 * GroupInfo carries its own group id and name beside the flat groupId and groupName fields, and
 * nothing here keeps the two in step.
 */
package com.norvozo.app.beans;

public class PublishActivitiesListBean {

	/**
	 * Every reference field starts null until its setter runs, because no constructor is declared
	 * and the implicit no-argument one assigns nothing.
	 */
	private String memberId;
	private String title;
	private String activityState;
	private String price;
	private String coinType;
	private String unit;
	/**
	 * limitNum and mySignCount are Strings while signNum is an int, so comparing them with signNum
	 * needs parsing first, and the caller must handle null or non-numeric text.
	 */
	private String limitNum;
	private String mySignCount;
	/**
	 * The only primitive field, so an unset value reads as 0 rather than null, and a caller cannot
	 * tell "never set" from a real zero.
	 */
	private int signNum;
	/**
	 * Coordinates are kept as text exactly as set; no range check or parsing happens here.
	 */
	private String lon;
	private String lat;
	private String address;
	private String startTime;
	private String endTime;
	private String labels;
	private String remark;
	private String id;
	/**
	 * groupId and groupName are independent of the groupInfo object; setting one never updates the
	 * other, so the two can disagree.
	 */
	private String groupId;
	private String groupName;
	private String isCollect;
	private String applyState;
	private String orderId;
	private String isFollow;
	private String isDrop;
	private String joinEndTime;
	private String activityStatus;
	private String backState;
	private String backCount;
	private String backImg;
	private String distance;
	private String email;
	private String joinState;
	private String pushState;
	/**
	 * Typed as the inner Member class, which has no members, so this field carries nothing beyond
	 * being null or not.
	 */
	private Member member;
	private GroupInfo groupInfo; //圈子的信息
	private String info; //活动内容
	private String articleState;
	private String activityH5Url; //H5连接
	private String isShow;
	/**
	 * Nothing here derives this from info; both are set separately, so they can hold different
	 * content.
	 */
	private String infoWithoutHtml;
	private String collectState;
	private String relationGroupname;
	private String relationGroup;
	private String sort;
	private String activityMode;
	private String updateH5Url;

	public String getActivityH5Url() {
		return activityH5Url;
	}

	public String getActivityMode() {
		return activityMode;
	}

	public String getActivityState() {
		return activityState;
	}

	public String getActivityStatus() {
		return activityStatus;
	}

	public String getAddress() {
		return address;
	}

	public String getApplyState() {
		return applyState;
	}

	public String getArticleState() {
		return articleState;
	}

	public String getBackCount() {
		return backCount;
	}

	public String getBackImg() {
		return backImg;
	}

	public String getBackState() {
		return backState;
	}

	public String getCoinType() {
		return coinType;
	}

	public String getCollectState() {
		return collectState;
	}

	/**
	 * Returns the createTime field declared at the end of the class; the position of a field
	 * declaration does not affect access from methods.
	 */
	public String getCreateTime() {
		return createTime;
	}

	public String getDistance() {
		return distance;
	}

	public String getEmail() {
		return email;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getGroupId() {
		return groupId;
	}

	/**
	 * Returns the stored reference itself, so changes made through it show up in this bean.
	 */
	public GroupInfo getGroupInfo() {
		return groupInfo;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getId() {
		return id;
	}

	public String getInfo() {
		return info;
	}

	public String getInfoWithoutHtml() {
		return infoWithoutHtml;
	}

	public String getIsCollect() {
		return isCollect;
	}

	public String getIsDrop() {
		return isDrop;
	}

	public String getIsFollow() {
		return isFollow;
	}

	public String getIsShow() {
		return isShow;
	}

	public String getJoinEndTime() {
		return joinEndTime;
	}

	public String getJoinState() {
		return joinState;
	}

	public String getLabels() {
		return labels;
	}

	public String getLat() {
		return lat;
	}

	public String getLimitNum() {
		return limitNum;
	}

	public String getLon() {
		return lon;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getMySignCount() {
		return mySignCount;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPrice() {
		return price;
	}

	public String getPushState() {
		return pushState;
	}

	public String getRelationGroup() {
		return relationGroup;
	}

	public String getRelationGroupname() {
		return relationGroupname;
	}

	public String getRemark() {
		return remark;
	}

	public int getSignNum() {
		return signNum;
	}

	public String getSort() {
		return sort;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getTitle() {
		return title;
	}

	public String getUnit() {
		return unit;
	}

	public String getUpdateH5Url() {
		return updateH5Url;
	}

	public void setActivityH5Url(String activityH5Url) {
		this.activityH5Url = activityH5Url;
	}

	public void setActivityMode(String activityMode) {
		this.activityMode = activityMode;
	}

	public void setActivityState(String activityState) {
		this.activityState = activityState;
	}

	public void setActivityStatus(String activityStatus) {
		this.activityStatus = activityStatus;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setApplyState(String applyState) {
		this.applyState = applyState;
	}

	public void setArticleState(String articleState) {
		this.articleState = articleState;
	}

	public void setBackCount(String backCount) {
		this.backCount = backCount;
	}

	public void setBackImg(String backImg) {
		this.backImg = backImg;
	}

	public void setBackState(String backState) {
		this.backState = backState;
	}

	public void setCoinType(String coinType) {
		this.coinType = coinType;
	}

	public void setCollectState(String collectState) {
		this.collectState = collectState;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEndTime(String endTime) { this.endTime = endTime; }

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	/**
	 * Stores the given reference as is; null is accepted and simply clears the nested group data.
	 */
	public void setGroupInfo(GroupInfo groupInfo) {
		this.groupInfo = groupInfo;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setInfoWithoutHtml(String infoWithoutHtml) {
		this.infoWithoutHtml = infoWithoutHtml;
	}

	public void setIsCollect(String isCollect) {
		this.isCollect = isCollect;
	}

	public void setIsDrop(String isDrop) {
		this.isDrop = isDrop;
	}

	public void setIsFollow(String isFollow) {
		this.isFollow = isFollow;
	}

	public void setIsShow(String isShow) {
		this.isShow = isShow;
	}

	public void setJoinEndTime(String joinEndTime) {
		this.joinEndTime = joinEndTime;
	}

	public void setJoinState(String joinState) {
		this.joinState = joinState;
	}

	public void setLabels(String labels) {
		this.labels = labels;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLimitNum(String limitNum) {
		this.limitNum = limitNum;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setMySignCount(String mySignCount) {
		this.mySignCount = mySignCount;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPushState(String pushState) {
		this.pushState = pushState;
	}

	public void setRelationGroup(String relationGroup) {
		this.relationGroup = relationGroup;
	}

	public void setRelationGroupname(String relationGroupname) {
		this.relationGroupname = relationGroupname;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSignNum(int signNum) {
		this.signNum = signNum;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setUpdateH5Url(String updateH5Url) {
		this.updateH5Url = updateH5Url;
	}

	/**
	 * A non-static inner class, so creating an instance directly needs an enclosing
	 * PublishActivitiesListBean.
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

	/**
	 * Has no fields or methods; like GroupInfo it is non-static and needs an enclosing outer
	 * instance to be created.
	 */
	public class Member{
	}

	/**
	 * An ordinary private field despite sitting after the inner classes; getCreateTime and
	 * setCreateTime read and write it.
	 */
	private String createTime;


}
