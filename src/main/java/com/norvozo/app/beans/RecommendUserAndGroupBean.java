/*
 * Carries one hot-recommendation result as a ParentBean subclass whose data field holds two lists,
 * one of members and one of groups, both built from the same RecommendListData row type. The
 * getters and setters only store and return references, so a list obtained from getMemberList or
 * getGroupList is the live list inside this object and changes to it show through.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

/**
 * 功能：热推
 */

public class RecommendUserAndGroupBean extends ParentBean {
    /**
     * Package-private, so code in this package can read or replace it without the accessors; it is
     * null until setData runs.
     */
    RecommendUserAndGroup data;

    public RecommendUserAndGroup getData() {
        return data;
    }

    public void setData(RecommendUserAndGroup data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing RecommendUserAndGroupBean
     * instance, as in outer.new RecommendUserAndGroup().
     */
    public class RecommendUserAndGroup {
        ArrayList<RecommendListData> memberList;
        ArrayList<RecommendListData> groupList;

        public ArrayList<RecommendListData> getGroupList() {
            return groupList;
        }

        public ArrayList<RecommendListData> getMemberList() {
            return memberList;
        }

        public void setGroupList(ArrayList<RecommendListData> groupList) {
            this.groupList = groupList;
        }

        public void setMemberList(ArrayList<RecommendListData> memberList) {
            this.memberList = memberList;
        }
    }

    /**
     * Also non-static, so each row keeps a hidden reference to the outer bean it was created
     * against.
     */
    public class RecommendListData {
        String id;
        String photo;
        String showName;
        String job;
        String skillAuth;
        /**
         * Unlike its package-private neighbours this field is private, so other classes in the
         * package reach it only through getMemberAuth and setMemberAuth.
         */
        private String memberAuth;
        /**
         * Starts at 0, so a row whose follow state is never set reads as 0 from getIsFollow.
         */
        int isFollow = 0;

        public String getId() {
            return id;
        }

        public String getPhoto() {
            return photo;
        }

        public String getShowName() {
            return showName;
        }

        public String getJob() {
            return job;
        }

        public String getMemberAuth() {
            return memberAuth;
        }

        public String getSkillAuth() {
            return skillAuth;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setSkillAuth(String skillAuth) {
            this.skillAuth = skillAuth;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setMemberAuth(String memberAuth) {
            this.memberAuth = memberAuth;
        }
    }
}
