/*
 * Wraps one HomePacket record of nine String fields. These are a type, member details, and paired
 * system and user values: sysDescribe and userDescribe, sysPacketPrice and userPacketPrice.
 * HomePacket is a non-static inner class, so it is created through an existing HomePacketBean.
 */
package com.norvozo.app.beans;

public class HomePacketBean extends ParentBean {
    /**
     * Public as well as having accessors, so callers may assign it directly. Either way it is null
     * until set.
     */
    public HomePacket data;

    public HomePacket getData() {
        return data;
    }

    public void setData(HomePacket data) {
        this.data = data;
    }

    /**
     * The fields are package-private, so code in this package can bypass the setters. Prices and
     * type are strings and are not parsed or checked here.
     */
    public class HomePacket{
        String isSkillAuth;
        String memberId;
        String nickName;
        String photo;
        String sysDescribe;
        String sysPacketPrice;
        String type;
        String userDescribe;
        String userPacketPrice;

        public String getIsSkillAuth() {
            return isSkillAuth;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getSysDescribe() {
            return sysDescribe;
        }

        public String getSysPacketPrice() {
            return sysPacketPrice;
        }

        public String getType() {
            return type;
        }

        public String getUserDescribe() {
            return userDescribe;
        }

        public String getUserPacketPrice() {
            return userPacketPrice;
        }

        public void setIsSkillAuth(String isSkillAuth) {
            this.isSkillAuth = isSkillAuth;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setSysDescribe(String sysDescribe) {
            this.sysDescribe = sysDescribe;
        }

        public void setSysPacketPrice(String sysPacketPrice) {
            this.sysPacketPrice = sysPacketPrice;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserDescribe(String userDescribe) {
            this.userDescribe = userDescribe;
        }

        public void setUserPacketPrice(String userPacketPrice) {
            this.userPacketPrice = userPacketPrice;
        }
    }
}
