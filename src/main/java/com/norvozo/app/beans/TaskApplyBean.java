/*
 * Holds one application record as fourteen private strings: ApplyId, MemId, Nickname, MemPhoto,
 * IsSkiiAuth, Sex, Job, MemberRemark, Status, Contact, Phone, Remark, ApplyTime and memberAuth.
 * Each field has a plain setter and getter, with most setters grouped before the getters. None of
 * them checks or converts a value, so null passes straight through.
 */
package com.norvozo.app.beans;

public class TaskApplyBean {

    private String ApplyId;
    private String MemId;
    private String Nickname;
    private String MemPhoto;
    private String IsSkiiAuth;
    private String Sex;
    private String Job;
    /**
     * Separate from Remark below, and each has its own accessor pair.
     */
    private String MemberRemark;
    private String Status;
    private String Contact;
    private String Phone;
    private String Remark;
    private String ApplyTime;
    /**
     * Lower-case, unlike its neighbours, and its accessors sit apart at the top of the class.
     */
    private String memberAuth;

    public String getMemberAuth() {
        return memberAuth;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }



    /**
     * The parameter has the same name as the field, so this. is what makes the assignment reach
     * the field. Without it, the parameter would be assigned to itself and the field would stay
     * null.
     */
    public void setApplyId(String ApplyId) {
        this.ApplyId = ApplyId;
    }

    public void setMemId(String MemId) {
        this.MemId = MemId;
    }

    public void setNickname(String Nickname) {
        this.Nickname = Nickname;
    }

    public void setMemPhoto(String MemPhoto) {
        this.MemPhoto = MemPhoto;
    }

    public void setIsSkiiAuth(String IsSkiiAuth) {
        this.IsSkiiAuth = IsSkiiAuth;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public void setJob(String Job) {
        this.Job = Job;
    }

    public void setMemberRemark(String MemberRemark) {
        this.MemberRemark = MemberRemark;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setContact(String Contact) {
        this.Contact = Contact;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setApplyTime(String ApplyTime) {
        this.ApplyTime = ApplyTime;
    }

    /**
     * Each getter returns its field as stored, or null if the matching setter was never called.
     */
    public String getApplyId() {
        return ApplyId;
    }

    public String getMemId() {
        return MemId;
    }

    public String getNickname() {
        return Nickname;
    }

    public String getMemPhoto() {
        return MemPhoto;
    }

    public String getIsSkiiAuth() {
        return IsSkiiAuth;
    }

    public String getSex() {
        return Sex;
    }

    public String getJob() {
        return Job;
    }

    public String getMemberRemark() {
        return MemberRemark;
    }

    public String getStatus() {
        return Status;
    }

    public String getContact() {
        return Contact;
    }

    public String getPhone() {
        return Phone;
    }

    public String getRemark() {
        return Remark;
    }

    public String getApplyTime() {
        return ApplyTime;
    }
}
