/*
 * Carries a status code, a message and a list of Data groupings, and each Data lists GroupList
 * entries under one type along with its image, distance and count. Data and GroupList are
 * non-static inner classes, so instances are created through an enclosing SelectRoleGroupBean, and
 * serializing them also writes that outer bean. Every setter stores the given value or list
 * reference as it is, without copying or checks.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.List;

public class SelectRoleGroupBean implements Serializable {

    /**
     * Reads 0 until setCode is called, so an unset bean cannot be told apart from one whose code
     * was set to 0.
     */
    private int code;
    private String msg;
    /**
     * Null until set, so iterate only after a null check.
     */
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public class Data implements Serializable{

        private int typeId;
        private String typeImage;
        /**
         * distance and count are int and default to 0, and nothing here derives count from the
         * size of groupList, so the two can differ.
         */
        private int distance;
        private int count;
        private String typeName;
        private List<GroupList> groupList;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getTypeImage() {
            return typeImage;
        }

        public void setTypeImage(String typeImage) {
            this.typeImage = typeImage;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public List<GroupList> getGroupList() {
            return groupList;
        }

        public void setGroupList(List<GroupList> groupList) {
            this.groupList = groupList;
        }


    }

    public class GroupList implements Serializable{
        /**
         * This is the only field with a starting value, so getGroupName returns an empty string
         * rather than null until a setter stores something else, null included.
         */
        private String GroupName = "";
        /**
         * Fields use capitalised names and each setter takes a lower-case parameter; because Java
         * names are case-sensitive, the plain assignment writes the field without this.
         */
        private String Labels;
        private String GroupImage;
        private String GroupId;
        private String GroupDesc;
        private String MemberId;
        /**
         * PersonCount and Gid are int and read 0 until set, while GroupId is a separate String
         * field, and no code here links the two ids.
         */
        private int PersonCount;
        private String CreatTime;
        private String Address;
        private int Gid;
        /**
         * IsGroupOwner is a String rather than a boolean, so callers compare its text, and it is
         * null until set.
         */
        private String IsGroupOwner;

        public String getIsGroupOwner() {
            return IsGroupOwner;
        }

        public void setIsGroupOwner(String isGroupOwner) {
            IsGroupOwner = isGroupOwner;
        }

        public String getGroupName() {
            return GroupName;
        }

        public void setGroupName(String groupName) {
            GroupName = groupName;
        }

        public String getLabels() {
            return Labels;
        }

        public void setLabels(String labels) {
            Labels = labels;
        }

        public String getGroupImage() {
            return GroupImage;
        }

        public void setGroupImage(String groupImage) {
            GroupImage = groupImage;
        }

        public String getGroupId() {
            return GroupId;
        }

        public void setGroupId(String groupId) {
            GroupId = groupId;
        }

        public String getGroupDesc() {
            return GroupDesc;
        }

        public void setGroupDesc(String groupDesc) {
            GroupDesc = groupDesc;
        }

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String memberId) {
            MemberId = memberId;
        }

        public int getPersonCount() {
            return PersonCount;
        }

        public void setPersonCount(int personCount) {
            PersonCount = personCount;
        }

        public String getCreatTime() {
            return CreatTime;
        }

        public void setCreatTime(String creatTime) {
            CreatTime = creatTime;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public int getGid() {
            return Gid;
        }

        public void setGid(int gid) {
            Gid = gid;
        }
    }
}
