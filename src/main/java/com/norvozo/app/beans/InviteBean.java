/*
 * Serializable record of one person's name, phone, ids, nickname, photo, sex and several flag
 * strings, with plain accessors and a toString that prints ten of its fields.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class InviteBean implements Serializable {

    /**
     * Explicit no-argument constructor that leaves every field at its initial value.
     */
    public InviteBean() {
    }


    /**
     * Prints only Name, Phone, IsAttention, PersonId, MemberId, Isresige, Nickname, MemPhoto, Ison
     * and Regnum. IsSkillAuth, UserName, Sex, memberAuth and PersonCount do not appear. Each value
     * is wrapped in single quotes, so an unset name prints as Name='null'.
     */
    @Override
    public String toString() {
        return "InviteBean{" +
                "Name='" + Name + '\'' +
                ", Phone='" + Phone + '\'' +
                ", IsAttention='" + IsAttention + '\'' +
                ", PersonId='" + PersonId + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", Isresige='" + Isresige + '\'' +
                ", Nickname='" + Nickname + '\'' +
                ", MemPhoto='" + MemPhoto + '\'' +
                ", Ison='" + Ison + '\'' +
                ", Regnum='" + Regnum + '\'' +
                '}';
    }

    private String Name;

    private String Phone;

    private String IsAttention;

    private String PersonId;

    private String MemberId;

    /**
     * Isresige and IsSkillAuth start as "0"; every other string field starts null.
     */
    private String Isresige = "0";
    private String IsSkillAuth = "0";

    private String UserName;

    private String Nickname;

    private String MemPhoto;

    private String Ison;

    private String Regnum;

    private String Sex;

    private String memberAuth;

    public String getIsAttention() {
        return IsAttention;
    }

    public String getIsSkillAuth() {
        return IsSkillAuth;
    }

    public String getIson() {
        return Ison;
    }

    public String getIsresige() {
        return Isresige;
    }

    public String getMemPhoto() {
        return MemPhoto;
    }

    public String getMemberAuth() {
        return memberAuth;
    }

    public String getMemberId() {
        return MemberId;
    }

    public String getName() {
        return Name;
    }

    public String getNickname() {
        return Nickname;
    }

    public String getPersonCount() {
        return PersonCount;
    }

    public String getPersonId() {
        return PersonId;
    }

    public String getPhone() {
        return Phone;
    }

    public String getRegnum() {
        return Regnum;
    }

    public String getSex() {
        return Sex;
    }

    public String getUserName() {
        return UserName;
    }

    /**
     * A normal private field even though it sits among the accessors; getPersonCount reads it and
     * setPersonCount writes it.
     */
    private String PersonCount;

    public void setIsAttention(String isAttention) {
        IsAttention = isAttention;
    }

    public void setIsSkillAuth(String isSkillAuth) {
        IsSkillAuth = isSkillAuth;
    }

    public void setIson(String ison) {
        Ison = ison;
    }

    public void setIsresige(String isresige) {
        Isresige = isresige;
    }

    public void setMemPhoto(String memPhoto) {
        MemPhoto = memPhoto;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public void setPersonCount(String personCount) {
        PersonCount = personCount;
    }

    public void setPersonId(String personId) {
        PersonId = personId;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setRegnum(String regnum) {
        Regnum = regnum;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }



}
