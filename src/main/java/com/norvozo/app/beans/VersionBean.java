/*
 * Holds version-update details as six string fields with plain getters and setters; every field is
 * null until its setter runs, so callers must handle null.
 */
package com.norvozo.app.beans;

/**
 * Describe: 版本更新信息Bean
 */
public class VersionBean {
    private String AppUrl;

    private String IsNeed;

    private String Version;

    private String isHide;

    private String msg;

    private String title;

    public String getAppUrl() {
        return AppUrl;
    }

    public String getIsHide() {
        return isHide;
    }

    public String getIsNeed() {
        return IsNeed;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public String getVersion() {
        return Version;
    }

    public void setAppUrl(String appUrl) {
        AppUrl = appUrl;
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }

    public void setIsNeed(String isNeed) {
        IsNeed = isNeed;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(String version) {
        Version = version;
    }

}
