/*
 * Holds two public lists of OtherSkillListBean, plus a member state string reached through
 * accessors.
 */
package com.norvozo.app.beans;

import java.util.List;

public class ChatOtherSkillDemandBean {
    /**
     * These lists are public and never initialized, so both stay null until assigned.
     */
    public List<OtherSkillListBean> SkillList;
    public List<OtherSkillListBean> TaskList;
    private String MemberState;

    public String getMemberState() {
        return MemberState;
    }

    public void setMemberState(String memberState) {
        MemberState = memberState;
    }
}
