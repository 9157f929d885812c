/*
 * Wraps one payload, data, on top of ParentBean. NearbyGroupInfo holds a distance and a type
 * string plus two lists, one of GroupInfo rows and one of SelectRoleGroupBean.Data rows. GroupInfo
 * holds one group's address, id, image, name and coordinates as strings.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class NearbyGroupInfoBean extends ParentBean {

    /**
     * Package-private with no initializer, so getData returns null until setData is called.
     */
    NearbyGroupInfo data;

    public NearbyGroupInfo getData() {
        return data;
    }

    public void setData(NearbyGroupInfo data) {
        this.data = data;
    }

    /**
     * A non-static inner class: creating one directly needs an enclosing NearbyGroupInfoBean
     * instance, as in outer.new NearbyGroupInfo().
     */
    public class NearbyGroupInfo {
        String distance;
        String typeGroup;

        /**
         * Both lists start empty, so their getters return a usable list before any set. The getter
         * hands out this same list, so adding to it changes the bean, and passing null to a setter
         * makes its getter return null.
         */
        ArrayList<GroupInfo> groupList = new ArrayList<>();
        ArrayList<SelectRoleGroupBean.Data> nearGroupList = new ArrayList<>();

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getTypeGroup() {
            return typeGroup;
        }

        public void setTypeGroup(String typeGroup) {
            this.typeGroup = typeGroup;
        }

        public ArrayList<GroupInfo> getGroupList() {
            return groupList;
        }

        public void setGroupList(ArrayList<GroupInfo> groupList) {
            this.groupList = groupList;
        }

        public ArrayList<SelectRoleGroupBean.Data> getNearGroupList() {
            return nearGroupList;
        }

        public void setNearGroupList(ArrayList<SelectRoleGroupBean.Data> nearGroupList) {
            this.nearGroupList = nearGroupList;
        }
    }

    public class GroupInfo {
        String address;
        String groupid;
        String groupimage;
        String groupname;
        String lat;
        String lon;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * The accessors say GroupId but read and write the lower-case field groupid.
         */
        public String getGroupId() {
            return groupid;
        }

        public void setGroupId(String groupid) {
            this.groupid = groupid;
        }

        public String getGroupImage() {
            return groupimage;
        }

        public void setGroupImage(String groupimage) {
            this.groupimage = groupimage;
        }

        public String getGroupName() {
            return groupname;
        }

        public void setGroupName(String groupname) {
            this.groupname = groupname;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }
}
