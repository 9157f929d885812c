/*
 * Keeps a user profile as private strings with plain accessors: open id, union id, nickname, sex,
 * location and head image link, together with a phone number and a password. The class is
 * Serializable and declares no serialVersionUID, so Java derives one from the class shape; adding
 * or removing a field makes copies serialized earlier unreadable.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class ThirdUserInfoBean implements Serializable {
    private String OpenId;
    private String UnionId;
    private String NickName; // -- 昵称
    /**
     * Stored as given; no set of allowed values is checked here.
     */
    private String Sex;
    private String Country;//: -- 国家
    private String Province;//: -- 省份
    private String City;//: -- 城市
    private String HeadImageUrl;// : -- 头像图片链接地址
    /**
     * Unlike the capitalized profile fields, phone and password are lower-case, which matters to
     * any mapping done by field name.
     */
    private String phone; //保存手机号码
    private String password;

    public String getCity() {
        return City;
    }

    public String getCountry() {
        return Country;
    }

    public String getHeadImageUrl() {
        return HeadImageUrl;
    }

    public String getNickName() {
        return NickName;
    }

    public String getOpenId() {
        return OpenId;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return Province;
    }

    public String getSex() {
        return Sex;
    }

    public String getUnionId() {
        return UnionId;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setHeadImageUrl(String headImageUrl) {
        HeadImageUrl = headImageUrl;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public void setUnionId(String unionId) {
        UnionId = unionId;
    }
}
