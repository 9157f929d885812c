/*
 * Holds the text, image and link values used to share content, as a Serializable object so it can
 * be passed whole, for example through Java serialization. No field has a default value and each
 * getter only returns its field, so anything never set reads back as null. Separate fields cover
 * the general share title, description, image and URL, the plain Title with LogUrl, and an English
 * title with its picture.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

/**
 * Serializable works here because every field is a String, and String is itself Serializable.
 */
public class ShareBean implements Serializable {

    private String LogUrl;
    private String Title;
    private String TitleDesc;
    private String weShare;
    /**
     * Key is a plain String with ordinary accessors, and nothing in this class derives or checks
     * it.
     */
    private String Key;
    private String randomCode;
    private String shareUrl;
    private String shareTitle;
    private String shareDesc;
    private String shareImg;
    private String couponsShareId;
    private String weShareUrl;
    /**
     * The only public field, so shareType can be set directly as well as through setShareType.
     */
    public String shareType;
    private String bangShareUrl;
    private String shareEnTitle;
    private String shareEnPicUrl;
    private String shareWeappImg;

    /**
     * randomCode is stored and returned unchanged, and this class neither generates nor checks it.
     */
    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    public String getBangShareUrl() {
        return bangShareUrl;
    }

    public void setBangShareUrl(String bangShareUrl) {
        this.bangShareUrl = bangShareUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getCouponsShareId() {
        return couponsShareId;
    }

    public void setCouponsShareId(String couponsShareId) {
        this.couponsShareId = couponsShareId;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getLogUrl() {
        return LogUrl;
    }

    public void setLogUrl(String logUrl) {
        LogUrl = logUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTitleDesc() {
        return TitleDesc;
    }

    public void setTitleDesc(String titleDesc) {
        TitleDesc = titleDesc;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getWeShare() {
        return weShare;
    }

    public void setWeShare(String weShare) {
    }

    public String getWeShareUrl() {
        return weShareUrl;
    }

    public void setWeShareUrl(String weShareUrl) {
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    /**
     * 微信小程序分享图
     */
    public String getShareWeappImg() {
        return shareWeappImg;
    }

    public void setShareWeappImg(String shareWeappImg) {
        this.shareWeappImg = shareWeappImg;
    }

    /**
     * The English title and picture are kept apart from shareTitle and shareImg, so setting one
     * set leaves the other untouched.
     */
    public String getShareEnTitle() {
        return shareEnTitle;
    }

    public void setShareEnTitle(String shareEnTitle) {
        this.shareEnTitle = shareEnTitle;
    }

    public String getShareEnPicUrl() {
        return shareEnPicUrl;
    }

    public void setShareEnPicUrl(String shareEnPicUrl) {
        this.shareEnPicUrl = shareEnPicUrl;
    }
}
