/*
 * Carries the data of one registration flow: member, user and login identifiers, the phone,
 * password and verification code, nick name and photo, invite code, WeChat, UnionId and OpenId
 * values, and flow flags such as IsRegister. It is Serializable, so all of these fields are
 * written when the object is serialized. Every field is a private String reached through a plain
 * getter and setter, with no validation or conversion.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class RegisterBean implements Serializable{
    /**
     * Flags such as IsRegister and IsFinish are Strings, not booleans, so checks against them are
     * text comparisons, and a flag that was never set is null.
     */
    private String IsRegister;
    /**
     * MemberId, UserId, UserName and LoginName are four independent fields; setting one leaves the
     * others unchanged.
     */
    private String MemberId;
    private String UserId;
    private String UserName;
    private String LoginName;
    /**
     * The field names mix capitalised and lower camel case, while every accessor is get or set
     * plus a capitalised name, so a field and its accessor can differ in the case of the first
     * letter.
     */
    private String phone;
    private String password;
    private String verifyCode;
    private String nickName;
    private String BangId;
    private String InviteCode;
    private String WeChat;
    private String UnionId;
    private String OpenId;
    private String RegisterMethod;
    private String userPhoto;
    /**
     * code and verifyCode are separate fields; nothing here copies one into the other.
     */
    private String code;
    private String infoType;
    private String MobpwdRule; // 密码规则提示
    private String IsFinish; // 注册流程是否完成

    public String getIsFinish() {
        return IsFinish;
    }

    public void setIsFinish(String isFinish) {
        IsFinish = isFinish;
    }

    public String getMobpwdRule() {
        return MobpwdRule;
    }

    public void setMobpwdRule(String mobpwdRule) {
        MobpwdRule = mobpwdRule;
    }

    public String getIsRegister() {
        return IsRegister;
    }

    public void setIsRegister(String isRegister) {
        IsRegister = isRegister;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBangId() {
        return BangId;
    }

    public void setBangId(String bangId) {
        BangId = bangId;
    }

    public String getInviteCode() {
        return InviteCode;
    }

    public void setInviteCode(String inviteCode) {
        InviteCode = inviteCode;
    }

    public String getWeChat() {
        return WeChat;
    }

    public void setWeChat(String weChat) {
        WeChat = weChat;
    }

    public String getUnionId() {
        return UnionId;
    }

    public void setUnionId(String unionId) {
        UnionId = unionId;
    }

    public String getOpenId() {
        return OpenId;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
    }

    public String getRegisterMethod() {
        return RegisterMethod;
    }

    public void setRegisterMethod(String registerMethod) {
        RegisterMethod = registerMethod;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }
}
