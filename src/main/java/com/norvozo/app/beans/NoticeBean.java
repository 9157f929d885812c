package com.norvozo.app.beans;

/**
 * A member mentioned with "@" in a post: the id and the name written after the "@".
 */
public class NoticeBean {
    private String memberId;
    private String memberName;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
