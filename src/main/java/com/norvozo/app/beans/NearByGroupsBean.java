/*
 * Holds one group entry as private strings behind getters and setters, with no checks or
 * conversion. It is Serializable with no serialVersionUID, so Java derives the id from the
 * members, and the id changes when fields change. toString is declared above the fields, and Java
 * resolves them regardless of that order.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class NearByGroupsBean implements Serializable {

    @Override
    public String toString() {
        // Prints Gid through Address only; PersonCount, IsJoinGrounp, Labels, Distance and
        // DistanceMap are not included.
        return "NearByGroupsBean{" +
                "Gid='" + Gid + '\'' +
                ", GroupName='" + GroupName + '\'' +
                ", GroupId='" + GroupId + '\'' +
                ", GroupImage='" + GroupImage + '\'' +
                ", CreatTime='" + CreatTime + '\'' +
                ", GroupDesc='" + GroupDesc + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", Address='" + Address + '\'' +
                '}';
    }

    /**
     * Gid and GroupId are separate values, and setting one never updates the other.
     */
    private String Gid;
    private String GroupName;
    private String GroupId;
    private String GroupImage;
    private String CreatTime;
    private String GroupDesc;
    private String MemberId;
    private String PersonCount;
    /**
     * Address is the only field with an initializer, "", so every other getter returns null until
     * its setter is called.
     */
    private String Address = "";
    /**
     * IsJoinGrounp keeps this spelling in its accessor names too, getIsJoinGrounp and
     * setIsJoinGrounp.
     */
    private String IsJoinGrounp;
    private String Labels;
    /**
     * Distance and DistanceMap are stored independently, and nothing here derives one from the
     * other.
     */
    private String Distance;
    private String DistanceMap;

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

    public String getDistanceMap() {
        return DistanceMap;
    }

    public void setDistanceMap(String distanceMap) {
        DistanceMap = distanceMap;
    }

    public String getGid() {
        return Gid;
    }

    public void setGid(String gid) {
        Gid = gid;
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

    public String getIsJoinGrounp() {
        return IsJoinGrounp;
    }

    public void setIsJoinGrounp(String isJoinGrounp) {
        IsJoinGrounp = isJoinGrounp;
    }

    public String getLabels() {
        return Labels;
    }

    public void setLabels(String labels) {
        Labels = labels;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getPersonCount() {
        return PersonCount;
    }

    public void setPersonCount(String personCount) {
        PersonCount = personCount;
    }

}
