/*
 * Models a Serializable ParentBean response holding a list of GroupBean records, each with five
 * String and eight Integer properties. Getters and setters pass values through unchanged, and the
 * list starts empty rather than null.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupListBean extends ParentBean implements Serializable {

    /**
     * Starts as an empty list, so getData() is non-null until setData(null) is called. The list is
     * handed out by reference.
     */
    ArrayList<GroupBean> data = new ArrayList<>();

    public ArrayList<GroupBean> getData() {
        return data;
    }

    public void setData(ArrayList<GroupBean> data) {
        this.data = data;
    }

    /**
     * Inner class whose hidden reference to the enclosing GroupListBean is serialized with it.
     * Writing one GroupBean with Java serialization therefore also writes the whole outer bean and
     * its list.
     */
    public class GroupBean implements Serializable{
        String groupDescs;
        String groupId;
        String groupImage;
        String groupName;
        /**
         * Flags and counts are boxed Integers, so each is null when never set. Unboxing a null, as
         * in getIsPrivate() == 1 or int n = getPersonCount(), throws NullPointerException.
         * Integer.valueOf(1).equals(getIsPrivate()) treats null as not equal.
         */
        Integer isAudit;
        Integer isAuth;
        Integer isGroupOwner;
        Integer isPrivate;
        Integer isUpdateGroupName;
        Integer isUpdateHeadImg;
        Integer isUpdateName;
        String labels;
        Integer personCount;

        public String getGroupDescs() {
            return groupDescs;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupImage() {
            return groupImage;
        }

        public String getGroupName() {
            return groupName;
        }

        /**
         * Returns the Integer object as stored. Comparing two Integers with == checks identity, so
         * it gives false for equal values outside the cached range -128 to 127, e.g. two boxed
         * 200s.
         */
        public Integer getIsAudit() {
            return isAudit;
        }

        public Integer getIsAuth() {
            return isAuth;
        }

        public Integer getIsGroupOwner() {
            return isGroupOwner;
        }

        public Integer getIsPrivate() {
            return isPrivate;
        }

        public Integer getIsUpdateGroupName() {
            return isUpdateGroupName;
        }

        public Integer getIsUpdateHeadImg() {
            return isUpdateHeadImg;
        }

        public Integer getIsUpdateName() {
            return isUpdateName;
        }

        public String getLabels() {
            return labels;
        }

        public Integer getPersonCount() {
            return personCount;
        }

        public void setGroupDescs(String groupDescs) {
            this.groupDescs = groupDescs;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupImage(String groupImage) {
            this.groupImage = groupImage;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setIsAudit(Integer isAudit) {
            this.isAudit = isAudit;
        }

        public void setIsAuth(Integer isAuth) {
            this.isAuth = isAuth;
        }

        public void setIsGroupOwner(Integer isGroupOwner) {
            this.isGroupOwner = isGroupOwner;
        }

        public void setIsPrivate(Integer isPrivate) {
            this.isPrivate = isPrivate;
        }

        public void setIsUpdateGroupName(Integer isUpdateGroupName) {
            this.isUpdateGroupName = isUpdateGroupName;
        }

        public void setIsUpdateHeadImg(Integer isUpdateHeadImg) {
            this.isUpdateHeadImg = isUpdateHeadImg;
        }

        public void setIsUpdateName(Integer isUpdateName) {
            this.isUpdateName = isUpdateName;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public void setPersonCount(Integer personCount) {
            this.personCount = personCount;
        }
    }
}
