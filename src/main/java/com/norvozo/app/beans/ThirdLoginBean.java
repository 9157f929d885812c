/*
 * Groups six strings behind private fields with plain getters and setters: a type, an open id, a
 * user id, the Yun user and channel ids, and a device type. No constructor is declared, so each
 * field of a new instance is null until its setter is called.
 */
package com.norvozo.app.beans;

public class ThirdLoginBean {
    /**
     * Field names are capitalized; anything that maps this object by field name sees these exact
     * spellings.
     */
    private String Type;
    private String OpenId;
    private String UserId;
    private String YunUserId;
    private String YunChannelId;
    private String DeviceType;

    public String getDeviceType() {
        return DeviceType;
    }

    public String getOpenId() {
        return OpenId;
    }

    public String getType() {
        return Type;
    }

    public String getUserId() {
        return UserId;
    }

    public String getYunChannelId() {
        return YunChannelId;
    }

    public String getYunUserId() {
        return YunUserId;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setYunChannelId(String yunChannelId) {
        YunChannelId = yunChannelId;
    }

    public void setYunUserId(String yunUserId) {
        YunUserId = yunUserId;
    }
}
