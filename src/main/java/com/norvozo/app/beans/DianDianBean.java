/*
 * Bundles nineteen string fields, an int position and a boolean skillDetail into one Serializable
 * value. Besides the no-arg constructor, three positional constructors fill growing subsets of the
 * fields. Any field a constructor does not take keeps its default: null for the strings, 0 for
 * position, false for skillDetail and "" for infoCenter. The fields are package-private, so code
 * in the same package can read and write them without the accessors.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class DianDianBean implements Serializable {
    String isShow;
    String typeId;
    String typename;
    int position;
    String memberId;
    String isCollect;
    String privateState;
    String isFollow;
    String Id;
    String reportType;
    String collectType;
    String isGroup;
    String isDetail;
    String partType;
    String groupId;
    String memberRole;
    String chatroomId;
    /**
     * The only field with an initializer. It stays "" unless setInfoCenter or the
     * thirteen-argument constructor assigns it, and either of those can set it to null.
     */
    String infoCenter = "";
    String callBackType;
    String servicetype;

    boolean skillDetail;

    /**
     * Leaves every field at its default; callers then fill the fields one by one through the
     * setters.
     */
    public DianDianBean() {
    }

    public String getCallBackType() {
        return callBackType;
    }

    public void setCallBackType(String callBackType) {
        this.callBackType = callBackType;
    }

    public String getChatroomId() {
        return chatroomId;
    }

    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    public String getCollectType() {
        return collectType;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return Id;
    }

    public String getInfoCenter() {
        return infoCenter;
    }

    public void setInfoCenter(String infoCenter) {
        this.infoCenter = infoCenter;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getIsDetail() {
        return isDetail;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getIsGroup() {
        return isGroup;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberRole() {
        return memberRole;
    }

    public String getPartType() {
        return partType;
    }

    /**
     * Defaults to 0 when never set, so a stored 0 cannot be told apart from a missing position.
     */
    public int getPosition() {
        return position;
    }

    public String getPrivateState() {
        return privateState;
    }

    public String getReportType() {
        return reportType;
    }

    public String getServicetype() {
        return servicetype;
    }

    /**
     * Starts false and changes only through setSkillDetail, since no constructor takes it.
     */
    public boolean isSkillDetail() {
        return skillDetail;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypename() {
        return typename;
    }


    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsDetail(String isDetail) {
        this.isDetail = isDetail;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsGroup(String isGroup) {
        this.isGroup = isGroup;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberRole(String memberRole) {
        this.memberRole = memberRole;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrivateState(String privateState) {
        this.privateState = privateState;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setSkillDetail(boolean skillDetail) {
        this.skillDetail = skillDetail;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    /**
     * Sets the eleven fields from memberId through groupId in parameter order. memberRole, typeId,
     * typename, servicetype, chatroomId, callBackType and isShow stay null. Every parameter is a
     * String, so two swapped arguments still compile; match the order exactly. Example: after this
     * constructor, getMemberRole() returns null, getInfoCenter() returns "" and getPosition()
     * returns 0.
     */
    public DianDianBean(String memberId, String isCollect, String privateState, String isFollow, String id, String reportType, String collectType, String isGroup,
                        String isDetail, String partType, String groupId) {
        this.memberId = memberId;
        this.isCollect = isCollect;
        this.privateState = privateState;
        this.isFollow = isFollow;
        Id = id;
        this.reportType = reportType;
        this.collectType = collectType;
        this.isGroup = isGroup;
        this.isDetail = isDetail;
        this.partType = partType;
        this.groupId = groupId;


    }

    /**
     * Takes the same first eleven parameters, then memberRole and infoCenter. It is the only
     * constructor that replaces infoCenter's "" default.
     */
    public DianDianBean(String memberId, String isCollect, String privateState, String isFollow, String id, String reportType, String collectType, String isGroup,
                        String isDetail, String partType, String groupId, String memberRole, String infoCenter) {
        this.memberId = memberId;
        this.isCollect = isCollect;
        this.privateState = privateState;
        this.isFollow = isFollow;
        Id = id;
        this.reportType = reportType;
        this.collectType = collectType;
        this.isGroup = isGroup;
        this.isDetail = isDetail;
        this.partType = partType;
        this.groupId = groupId;
        this.memberRole = memberRole;
        this.infoCenter = infoCenter;

    }

    /**
     * Takes the same first twelve parameters as the thirteen-argument constructor, but the
     * thirteenth is typeId rather than infoCenter, followed by typename and servicetype, so
     * infoCenter keeps "". Because only the argument count separates the two constructors, adding
     * two arguments to a call changes what its thirteenth argument means.
     */
    public DianDianBean(String memberId, String isCollect, String privateState, String isFollow, String id, String reportType, String collectType, String isGroup,
                        String isDetail, String partType, String groupId, String memberRole,String typeId,
                        String typename,String servicetype) {
        this.memberId = memberId;
        this.isCollect = isCollect;
        this.privateState = privateState;
        this.isFollow = isFollow;
        Id = id;
        this.reportType = reportType;
        this.collectType = collectType;
        this.isGroup = isGroup;
        this.isDetail = isDetail;
        this.partType = partType;
        this.groupId = groupId;
        this.memberRole = memberRole;
        this.typeId = typeId;
        this.typename = typename;
        this.servicetype = servicetype;

    }
}
