/*
 * Holds a title, a role string and a list of GroupMemberListBean.GroupMember entries. Its
 * accessors store and return references unchanged, and toString renders all three as brace-wrapped
 * text.
 */
package com.norvozo.app.beans;

import java.util.List;

public class NewGroupMemberBean {

    private String title;
    private String memberRole;
    private List<GroupMemberListBean.GroupMember> memberList;

    public List<GroupMemberListBean.GroupMember> getMemberList() {
        return memberList;
    }

    public String getMemberRole() {
        return memberRole;
    }

    public String getTitle() {
        return title;
    }

    public void setMemberList(List<GroupMemberListBean.GroupMember> memberList) {
        this.memberList = memberList;
    }

    public void setMemberRole(String memberRole) {
        this.memberRole = memberRole;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    @Override
    public String toString() {
        // Null fields print as "null", and the list appears through its own toString, e.g.
        // {title:A, memberRole:null, memberList:[]} for an empty list.
        return "{" +
                "title:" + title +
                ", memberRole:" + memberRole +
                ", memberList:" + memberList +
                '}';
    }
}
