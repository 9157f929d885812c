/*
 * Holds one named configuration setting as three strings: a display name, a type key and the
 * current value. All three are null until set.
 */
package com.norvozo.app.beans;

/**
 * Describe: 获取水字印的配置内容
 */
public class WaterMarkBean {
    /**
     * 名称
     */
    private String settingName;
    /**
     * 参考枚举比如：AndroidEditVersion
     */
    private String settingType;
    /**
     * 当前内容，如1.1.0
     */
    private String settingVal;

    public String getSettingName() {
        return settingName;
    }

    public String getSettingType() {
        return settingType;
    }

    /**
     * Returned as given, for example "1.1.0"; any comparison against another version needs parsing
     * by the caller.
     */
    public String getSettingVal() {
        return settingVal;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public void setSettingType(String settingType) {
        this.settingType = settingType;
    }

    public void setSettingVal(String settingVal) {
        this.settingVal = settingVal;
    }
}
