/*
 * Holds a member's profile strings (MemPhoto, Nickname, Job, MemberId, BangId, isSkillAuth and
 * skiller) behind getters and setters. The capitalised fields are assigned without this., because
 * their setter parameters differ only in case, while isSkillAuth and skiller use this. None has a
 * default, so every getter returns null until its setter runs.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class LivePhoto implements Serializable {
    
    private String MemPhoto;
    
    private String isSkillAuth;
    private String MemberId;
    private String Nickname;
    private String BangId;
    private String skiller;
    private String Job;
    
    
    public String getBangId() {
        return BangId;
    }
    
    public String getIsSkillAuth() {
        return isSkillAuth;
    }
    
    public String getJob() {
        return Job;
    }
    
    public String getMemPhoto() {
        return MemPhoto;
    }
    
    public String getMemberId() {
        return MemberId;
    }
    
    public String getNickname() {
        return Nickname;
    }
    
    public String getSkiller() {
        return skiller;
    }
    
    public void setBangId(String bangId) {
        BangId = bangId;
    }
    
    public void setIsSkillAuth(String isSkillAuth) {
        this.isSkillAuth = isSkillAuth;
    }
    
    public void setJob(String job) {
        Job = job;
    }
    
    public void setMemPhoto(String memPhoto) {
        MemPhoto = memPhoto;
    }
    
    public void setMemberId(String memberId) {
        MemberId = memberId;
    }
    
    public void setNickname(String nickname) {
        Nickname = nickname;
    }
    
    public void setSkiller(String skiller) {
        this.skiller = skiller;
    }
}
