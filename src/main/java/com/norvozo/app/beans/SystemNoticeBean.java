/*
 * Holds one setting row as three strings, a name, a type and a value, each read and written
 * through plain getters and setters.
 */
package com.norvozo.app.beans;

/**
 * 包含:通知设置列表信息
 */

public class SystemNoticeBean{

    private String settingName;
    private String settingType;
    /**
     * Stored as text with no conversion or check, so interpreting it is left to the caller.
     */
    private String settingVal;

    public String getSettingName() {
        return settingName;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public String getSettingType() {
        return settingType;
    }

    public void setSettingType(String settingType) {
        this.settingType = settingType;
    }

    public String getSettingVal() {
        return settingVal;
    }

    public void setSettingVal(String settingVal) {
        this.settingVal = settingVal;
    }
}
