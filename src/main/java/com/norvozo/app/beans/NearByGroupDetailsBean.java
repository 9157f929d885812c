/*
 * Holds one group's details as private strings, each reached only through its getter and setter,
 * with no checks or conversion. It implements Serializable without a serialVersionUID, so Java
 * derives the id from the class's members, and adding, removing or retyping a field changes it.
 * Fields without an initializer are null until set, and the rest start with the defaults below.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class NearByGroupDetailsBean implements Serializable {

    private String GroupName;
    private String GroupId;
    private String GroupImage;
    private String CreatTime;
    private String GroupDesc;
    private String MemberId;
    /**
     * Starts as "", so getAddress never returns null unless null is passed to setAddress.
     */
    private String Address = "";
    private String IsShow;
    /**
     * GroupTypeName, Distance, LogoUrl and PersonCount also start as "", so their getters give
     * empty text before any set.
     */
    private String GroupTypeName = "";
    private String Distance = "";
    /**
     * Starts as "0"; its lower-case name matches the getIsApplyGrounp and setIsApplyGrounp pair,
     * which is the only way in.
     */
    private String isApplyGrounp  = "0";
    private String LogoUrl = "";
    /**
     * Starts as "1", unlike the "0" default of isApplyGrounp just above.
     */
    private String IsAudit = "1";
    private String PersonCount = "";
    /**
     * Owner and OwnerPhoto have no initializer, so both read as null until their setters run.
     */
    private String Owner;
    private String OwnerPhoto;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCreatTime() {
        return CreatTime;
    }

    public void setCreatTime(String creatTime) {
        CreatTime = creatTime;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getGroupDesc() {
        return GroupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        GroupDesc = groupDesc;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public String getGroupImage() {
        return GroupImage;
    }

    public void setGroupImage(String groupImage) {
        GroupImage = groupImage;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getGroupTypeName() {
        return GroupTypeName;
    }

    public void setGroupTypeName(String groupTypeName) {
        GroupTypeName = groupTypeName;
    }

    public String getIsApplyGrounp() {
        return isApplyGrounp;
    }

    public void setIsApplyGrounp(String isApplyGrounp) {
        this.isApplyGrounp = isApplyGrounp;
    }

    public String getIsAudit() {
        return IsAudit;
    }

    public void setIsAudit(String isAudit) {
        IsAudit = isAudit;
    }

    public String getIsShow() {
        return IsShow;
    }

    public void setIsShow(String isShow) {
        IsShow = isShow;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getOwner() {
        return Owner;
    }

    public void setOwner(String owner) {
        Owner = owner;
    }

    public String getOwnerPhoto() {
        return OwnerPhoto;
    }

    public void setOwnerPhoto(String ownerPhoto) {
        OwnerPhoto = ownerPhoto;
    }

    public String getPersonCount() {
        return PersonCount;
    }

    public void setPersonCount(String personCount) {
        PersonCount = personCount;
    }

    @Override
    public String toString() {
        // Prints only the eight fields from GroupName to IsShow. GroupTypeName, Distance,
        // isApplyGrounp, LogoUrl, IsAudit, PersonCount, Owner and OwnerPhoto do not appear, so
        // logs of this text won't show them.
        return "NearByGroupDetailsBean{" +
                "GroupName='" + GroupName + '\'' +
                ", GroupId='" + GroupId + '\'' +
                ", GroupImage='" + GroupImage + '\'' +
                ", CreatTime='" + CreatTime + '\'' +
                ", GroupDesc='" + GroupDesc + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", Address='" + Address + '\'' +
                ", IsShow='" + IsShow + '\'' +
                '}';
    }
}
