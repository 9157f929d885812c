/*
 * Holds a user's verification summary. It has counts of articles, lives, open classes and skills,
 * two status strings each paired with a reason string, and a list of per-item verification
 * records. The fields are public and also have getters and setters, so callers may use either path
 * to the same storage. The class does not extend ParentBean, so it carries none of that class's
 * fields.
 */
package com.norvozo.app.beans;

import java.util.List;

public class AuthListBean  {
    //我的认证  基本资料和真实姓名
    public int articleCount;
    /**
     * authList is null until set, so callers must check for null before iterating it.
     */
    public List<AuthList> authList;
    public int liveCount;
    public int openclassCount;
    /**
     * Each status string is paired with its reason string by name only; the class neither links
     * nor checks the pair, so one can be set without the other.
     */
    public String realNameAuth;
    public String realNameAuthReason;
    public int skillCount;
    public String userAuth;
    public String userAuthReason;

    public int getArticleCount() {
        return articleCount;
    }

    public List<AuthList> getAuthList() {
        return authList;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public int getOpenclassCount() {
        return openclassCount;
    }

    public String getRealNameAuth() {
        return realNameAuth;
    }

    public String getRealNameAuthReason() {
        return realNameAuthReason;
    }

    public int getSkillCount() {
        return skillCount;
    }

    public String getUserAuth() {
        return userAuth;
    }

    public String getUserAuthReason() {
        return userAuthReason;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    /**
     * Keeps the caller's list reference itself rather than a copy, so later changes to that list
     * show through getAuthList.
     */
    public void setAuthList(List<AuthList> authList) {
        this.authList = authList;
    }

    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
    }

    public void setOpenclassCount(int openclassCount) {
        this.openclassCount = openclassCount;
    }

    public void setRealNameAuth(String realNameAuth) {
        this.realNameAuth = realNameAuth;
    }

    public void setRealNameAuthReason(String realNameAuthReason) {
        this.realNameAuthReason = realNameAuthReason;
    }

    public void setSkillCount(int skillCount) {
        this.skillCount = skillCount;
    }

    public void setUserAuth(String userAuth) {
        this.userAuth = userAuth;
    }

    public void setUserAuthReason(String userAuthReason) {
        this.userAuthReason = userAuthReason;
    }


    /**
     * AuthList is a non-static inner class, so creating one in Java code needs an AuthListBean
     * instance. Each entry carries its own audit status and reason, separate from the top-level
     * pairs.
     */
    public class AuthList{
        //用户的认证数据里面的认证数组
        public String auditReason;
        public String auditStatus;
        public String authId;
        public String authType;
        public String memberId;
        public String title;

        public String getAuditReason() {
            return auditReason;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getAuthId() {
            return authId;
        }

        public String getAuthType() {
            return authType;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getTitle() {
            return title;
        }

        public void setAuditReason(String auditReason) {
            this.auditReason = auditReason;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setAuthId(String authId) {
            this.authId = authId;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
