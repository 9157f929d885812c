/*
 * Models a Serializable ParentBean response whose data is a list of GroupMember records. Each
 * record has eight String properties passed through plain getters and setters, plus a toString
 * that gives a short text summary.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupMemberListBean extends ParentBean implements Serializable{
    /**
     * Starts empty, so getData() is non-null unless it is set to null.
     */
    ArrayList<GroupMember> data = new ArrayList<>();

    public ArrayList<GroupMember> getData() {
        return data;
    }

    public void setData(ArrayList<GroupMember> data) {
        this.data = data;
    }

    /**
     * Inner class, so Java serialization of a GroupMember also writes its enclosing
     * GroupMemberListBean through the hidden outer reference.
     */
    public class GroupMember implements Serializable{
        private String isSkillAuth;
        private String job;
        private String memberAuth ;
        private String memberId ;
        private String memberRole;
        private String nickname;
        private String phone;
        private String photo;

        public String getIsSkillAuth() {
            return isSkillAuth;
        }

        public String getJob() {
            return job;
        }

        public String getMemberAuth() {
            return memberAuth;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMemberRole() {
            return memberRole;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoto() {
            return photo;
        }

        public void setIsSkillAuth(String isSkillAuth) {
            this.isSkillAuth = isSkillAuth;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setMemberAuth(String memberAuth) {
            this.memberAuth = memberAuth;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setMemberRole(String memberRole) {
            this.memberRole = memberRole;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        @Override
        public String toString() {
            // Builds JSON-like text from four fields only, with single-quoted keys and unquoted
            // values, so the result is not valid JSON. For example, nickname "Ann", job null,
            // isSkillAuth "1" and memberRole "2" give {'nickname':Ann, 'job':null,
            // 'isSkillAuth':1, 'memberRole':2}. memberAuth, memberId, phone and photo are left
            // out.
            return "{'nickname':"+nickname+", 'job':"+job+", 'isSkillAuth':"+isSkillAuth+", 'memberRole':"+memberRole+"}";
        }
    }

}
