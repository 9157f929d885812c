/*
 * A contact entry for an indexed list. The indexing library calls getFieldIndexBy to get the text
 * each entry is grouped and sorted by, which is the remark name when one is set and otherwise the
 * nickname. The library's setter callbacks are left empty, so any value it tries to write back is
 * dropped. The other fields hold ids, phone, names, photo, job, auth and call flags as text,
 * filled either by the full constructor or by setters.
 */
package com.norvozo.app.beans;

import android.text.TextUtils;

import me.keyword.indexablerv.IndexableEntity;

public class MemberFriend implements IndexableEntity {
    String selfId;
    String phone;
    String nickname;
    String realname;
    String shareNickName;
    String photo;
    String isSkillAuth;
    String job;
    private String memberAuth;
    String memberId;
    String easemobId;
    String bangId;
    String isCallFriend;

    /**
     * 好友备注
     */
    String remarkName;

    String sortLetters;

    /**
     * Both arguments are ignored, so the result has every field null, the same as the no-argument
     * constructor.
     */
    public MemberFriend(String s, String s1) {
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    @Override
    public String getFieldIndexBy() {
        // TextUtils.isEmpty treats both null and "" as empty. So remarkName "" with nickname "Ann"
        // returns "Ann", while remarkName "Pal" returns "Pal" whatever the nickname is; if
        // remarkName is empty, the nickname is returned even when it is null.
        if(!TextUtils.isEmpty(remarkName)){
            return remarkName;
        }
        return nickname;
    }

    /**
     * Stores nothing, so getFieldIndexBy keeps deriving its text from remarkName and nickname.
     */
    public void setFieldIndexBy(String s) {
    }

    @Override
    public void setFieldPinyinIndexBy(String s) {

    }

    public String getSelfId() {
        return selfId;
    }

    public void setSelfId(String selfId) {
        this.selfId = selfId;
    }

    /**
     * getRealname/setRealname and getRealName/setRealName are two accessor pairs over the same
     * realname field.
     */
    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    private Long id;

    /**
     * Every parameter after id is a String, so arguments passed in the wrong order still compile
     * and land in the wrong fields. Note that realName and remarkName come after sortLetters, and
     * memberAuth comes last.
     */
    public MemberFriend(Long id, String selfId, String phone, String nickname, String shareNickName, String photo, String isSkillAuth, String job, String memberId, String sortLetters, String realName,String remarkName,String easemobId,String isCallFriend,String bangId,String memberAuth) {
        this.id = id;
        this.selfId = selfId;
        this.phone = phone;
        this.nickname = nickname;
        this.shareNickName = shareNickName;
        this.photo = photo;
        this.isSkillAuth = isSkillAuth;
        this.job = job;
        this.memberId = memberId;
        this.sortLetters = sortLetters;
        this.realname = realName;
        this.remarkName = remarkName;
        this.easemobId = easemobId;
        this.isCallFriend = isCallFriend;
        this.bangId = bangId;
        this.memberAuth = memberAuth;
    }

    public MemberFriend() {
    }

    public String getEasemobId() {
        return easemobId;
    }

    public void setEasemobId(String easemobId) {
        this.easemobId = easemobId;
    }

    public String getBangId() {
        return bangId;
    }

    public void setBangId(String bangId) {
        this.bangId = bangId;
    }

    public String getIsCallFriend() {
        return isCallFriend;
    }

    public void setIsCallFriend(String isCallFriend) {
        this.isCallFriend = isCallFriend;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public String getShareNickName() {
        return this.shareNickName;
    }

    public void setShareNickName(String shareNickName) {
        this.shareNickName = shareNickName;
    }

    public String getPhoto() {
        return this.photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }


    public String getIsSkillAuth() {
        return this.isSkillAuth;
    }

    public void setIsSkillAuth(String isSkillAuth) {
        this.isSkillAuth = isSkillAuth;
    }

    public String getJob() {
        return this.job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getRealName() {
        return this.realname;
    }

    public void setRealName(String realName) {
        this.realname = realName;
    }

	public String getMemberAuth() {
		return memberAuth;
	}

	public void setMemberAuth(String memberAuth) {
		this.memberAuth = memberAuth;
	}
}
