/*
 * Wraps a list of member records in a data field next to what ParentBean supplies. Each
 * BlackMemberInfo carries ids, names, photo, phone, job, a type, a skill count and several
 * verification flags, all as strings. BlackMemberInfo is a static nested class, so it can be
 * created without a BlackMemberInfoBean instance.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class BlackMemberInfoBean extends ParentBean {

    /**
     * The list is null until set. Because it is declared as ArrayList, setData accepts only that
     * implementation and not any List.
     */
    ArrayList<BlackMemberInfo> data;

    public ArrayList<BlackMemberInfo> getData() {
        return data;
    }

    public void setData(ArrayList<BlackMemberInfo> data) {
        this.data = data;
    }

    public static class BlackMemberInfo {
        /**
         * isSkillAuth, memberAuth, isrealname and realNameAuth are independent string flags;
         * nothing ties isrealname to realNameAuth, so the two can disagree.
         */
        String isSkillAuth;
        String isrealname;
        String memberAuth;
        String photo;
        String realNameAuth;
        String realname;
        /**
         * skillCount is a string, so comparing or adding counts requires parsing it first.
         */
        String skillCount;
        String bangId;
        String job;
        String memberId;
        String nickname;
        String phone;
        /**
         * remarkName and nickname are stored separately; the class never falls back from one to
         * the other when either is null.
         */
        String remarkName;
        String type;
        /**
         * setState is the only field with a default, "1". A record whose setter is never called
         * reads "1", while every other field reads null.
         */
        String setState = "1";


        public String getBangId() {
            return bangId;
        }

        public String getIsSkillAuth() {
            return isSkillAuth;
        }

        public String getIsrealname() {
            return isrealname;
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

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoto() {
            return photo;
        }

        public String getRealNameAuth() {
            return realNameAuth;
        }

        public String getRealname() {
            return realname;
        }

        public String getRemarkName() {
            return remarkName;
        }

        public String getType() {
            return type;
        }

        public String getSetState() {
            return setState;
        }

        public String getSkillCount() {
            return skillCount;
        }

        public void setBangId(String bangId) {
            this.bangId = bangId;
        }

        public void setIsSkillAuth(String isSkillAuth) {
            this.isSkillAuth = isSkillAuth;
        }

        public void setIsrealname(String isrealname) {
            this.isrealname = isrealname;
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

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setRealNameAuth(String realNameAuth) {
            this.realNameAuth = realNameAuth;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setRemarkName(String remarkName) {
            this.remarkName = remarkName;
        }

        public void setSetState(String setState) {
            this.setState = setState;
        }

        public void setSkillCount(String skillCount) {
            this.skillCount = skillCount;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


}
