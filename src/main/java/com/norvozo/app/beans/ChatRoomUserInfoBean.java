/*
 * Wraps a chat room member's profile as the data of a ParentBean subclass. The outer bean holds
 * one ChatRoomUserInfo, which carries identity, photo, job, city, sex, follow and skill-auth
 * markers, and fan and star counts. Every profile value is a String with a plain getter and
 * setter. Numbers and flags therefore arrive as text, and callers must parse or compare them.
 */
package com.norvozo.app.beans;

public class ChatRoomUserInfoBean extends ParentBean {
    /**
     * This field is null until setData runs, and getData returns it as is.
     */
    ChatRoomUserInfo data;

    public ChatRoomUserInfo getData() {
        return data;
    }

    public void setData(ChatRoomUserInfo data) {
        this.data = data;
    }

    /**
     * This is an inner, non-static class, so each instance is tied to an enclosing
     * ChatRoomUserInfoBean. Code outside the bean must create it as outer.new ChatRoomUserInfo().
     */
    public class ChatRoomUserInfo {
        /**
         * These fields are package-private, so classes in this package can read or write them
         * directly without going through the accessors.
         */
        String bangAge;
        String bangAgeUnit;
        String bangId;
        String constellation;
        String isFollow;
        String isSkillAuth;
        String job;
        String memberId;
        /**
         * Counts are text: Integer.parseInt("42") yields 42, while a null or non-numeric value
         * throws NumberFormatException.
         */
        String myFansCnt;
        String myStarCnt;
        String nativecity;
        String nickname;
        String photo;
        String sex;

        /**
         * Unlike the fields above, this one is private, so only its getter and setter reach it.
         */
        private String memberAuth;
        public String getBangAge() {
            return bangAge;
        }

        public String getBangAgeUnit() {
            return bangAgeUnit;
        }

        public String getBangId() {
            return bangId;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public String getIsSkillAuth() {
            return isSkillAuth;
        }

        public String getJob() {
            return job;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMyFansCnt() {
            return myFansCnt;
        }

        public String getMyStarCnt() {
            return myStarCnt;
        }

        public String getNativecity() {
            return nativecity;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getSex() {
            return sex;
        }

        public void setBangAge(String bangAge) {
            this.bangAge = bangAge;
        }

        public void setBangAgeUnit(String bangAgeUnit) {
            this.bangAgeUnit = bangAgeUnit;
        }

        public void setBangId(String bangId) {
            this.bangId = bangId;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }

        public void setIsSkillAuth(String isSkillAuth) {
            this.isSkillAuth = isSkillAuth;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setMyFansCnt(String myFansCnt) {
            this.myFansCnt = myFansCnt;
        }

        public void setMyStarCnt(String myStarCnt) {
            this.myStarCnt = myStarCnt;
        }

        public void setNativecity(String nativecity) {
            this.nativecity = nativecity;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMemberAuth() {
            return memberAuth;
        }

        public void setMemberAuth(String memberAuth) {
            this.memberAuth = memberAuth;
        }
    }
}
