/*
 * Describes one reward entry as Strings: the rewarding member's id, nickname, photo and two auth
 * flags, plus a Money amount and a RewardList value. MemberId and Photo are public and the other
 * fields are private, but every field has a getter and setter.
 */
package com.norvozo.app.beans;

public class DynamicRewardListBean {
    public String getIsSkiiAuth() {
        return IsSkiiAuth;
    }

    public void setIsSkiiAuth(String isSkiiAuth) {
        IsSkiiAuth = isSkiiAuth;
    }

    private String IsSkiiAuth;
    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getRewardList() {
        return RewardList;
    }

    public void setRewardList(String rewardList) {
        RewardList = rewardList;
    }

    /**
     * Money stays a String, so any sum or comparison needs parsing by the caller. RewardList is
     * also one String, not a collection.
     */
    private String Money;
    private String RewardList;
    public String getMemberId() {
        return MemberId;
    }

    public String getMemberAuth() {
        return memberAuth;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String MemberId;
    private String Nickname;

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String Photo;
    private String memberAuth;
}
