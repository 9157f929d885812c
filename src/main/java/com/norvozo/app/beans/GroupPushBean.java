/*
 * Holds six text values for a group: address, distance, description, id, image and name. Each has
 * a plain getter and setter with no checks or conversion, and all start as null.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class GroupPushBean implements Serializable {
    private String Address;

    /**
     * Kept as a String rather than a number, so any sorting or arithmetic must parse it first and
     * cope with null or malformed text. For example, "10" sorts before "9" as text.
     */
    private String Distance;

    private String GroupDesc;

    private String GroupId;

    private String GroupImage;

    private String GroupName;

    public String getAddress() {
        return this.Address;
    }

    public String getDistance() {
        return this.Distance;
    }

    public String getGroupDesc() {
        return this.GroupDesc;
    }

    public String getGroupId() {
        return this.GroupId;
    }

    public String getGroupImage() {
        return this.GroupImage;
    }

    public String getGroupName() {
        return this.GroupName;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public void setDistance(String distance) {
        this.Distance = distance;
    }

    public void setGroupDesc(String groupDesc) {
        this.GroupDesc = groupDesc;
    }

    public void setGroupId(String groupId) {
        this.GroupId = groupId;
    }

    public void setGroupImage(String groupImage) {
        this.GroupImage = groupImage;
    }

    public void setGroupName(String groupName) {
        this.GroupName = groupName;
    }
}
