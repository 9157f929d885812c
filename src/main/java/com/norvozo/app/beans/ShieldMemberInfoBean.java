/*
 * Maps one page of the shielded member answer. Data is a list of members, each with id, nick name,
 * photo, job and authentication mark, all strings. ShieldMemberInfo is static, so list items can
 * be created on their own, and any field missing from the data stays null.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

/**
 * Answer of the shielded member list: one page of members whose posts are hidden.
 */
public class ShieldMemberInfoBean extends ParentBean {

    ArrayList<ShieldMemberInfo> data;

    public ArrayList<ShieldMemberInfo> getData() {
        return data;
    }

    public void setData(ArrayList<ShieldMemberInfo> data) {
        this.data = data;
    }

    public static class ShieldMemberInfo {
        String id;
        String nickName;
        String photo;
        String job;
        /**
         * Kept as the text sent; nothing here reads its value.
         */
        String memberAuth;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getMemberAuth() {
            return memberAuth;
        }

        public void setMemberAuth(String memberAuth) {
            this.memberAuth = memberAuth;
        }
    }
}
