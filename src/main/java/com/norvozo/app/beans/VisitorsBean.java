/*
 * Holds one entry in the list of people who viewed my profile. The values are strings kept in
 * fields that are public, except memberAuth.
 */
package com.norvozo.app.beans;

/**
 * Describe: 查看我的人的信息bean
 */
public class VisitorsBean {

    /**
     * Public, like every field here except memberAuth, so callers can set these values without the
     * setters; memberAuth can be changed only through setMemberAuth.
     */
    public String IsSkiiAuth;
    public String MemPhoto;
    /**
     * 会员Id
     */
    public String MemberId;
    /**
     * 是否认识（0=不认识，10=认识)
     */
    public String Memstatus;
    public String UserName;
    public String job;
    /**
     * Lower-case nickName and job are matched by getNickName/getJob and setNickName/setJob, while
     * the other fields keep their capitalised names in their accessors.
     */
    public String nickName;
    public String Sex;
    private String memberAuth;


    public String getIsSkiiAuth() {
        return IsSkiiAuth;
    }


    public String getJob() {
        return job;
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

    public String getMemstatus() {
        return Memstatus;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return Sex;
    }

    public String getUserName() {
        return UserName;
    }

    public void setIsSkiiAuth(String isSkiiAuth) {
        IsSkiiAuth = isSkiiAuth;
    }


    public void setJob(String job) {
        this.job = job;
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

    public void setMemstatus(String memstatus) {
        Memstatus = memstatus;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    @Override
    public String toString() {
        // Prints only MemPhoto and MemberId, so the rest of the visitor's fields do not appear in
        // logs built from this.
        return "VisitorsBean{" +
                "MemPhoto='" + MemPhoto + '\'' +
                ", MemberId='" + MemberId + '\'' +
                '}';
    }
}
