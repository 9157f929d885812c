/*
 * Mutable, Serializable holder for the data one share action needs: type, titles, descriptions,
 * URLs, image sources and ids. Callers fill it through setters and read it back through matching
 * getters. Each getter returns its field unchanged and each setter only assigns, with no
 * validation or defaults. Two values break the pattern: shareType and isShareImage are public
 * fields, and isShareImage has no accessors.
 */
package com.tool.common.share;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ShareBean implements Serializable {

    /**
     * Public, yet also read and written through getShareType and setShareType, so both routes
     * change the same value.
     */
    public String shareType;

    private String shareFilePath;

    /**
     * Several fields here start with a capital letter, so their setters assign without "this".
     */
    private  String bangShareUrl;
    private  String TitleDesc;
    private  String Key;
    private  String randomCode;
    private  String LogUrl;
    private  String Title;
    private  String shareTitle;

    /**
     * The decoded image kept in memory; shareImg and shareWeappImg hold image references as
     * strings.
     */
    private Bitmap bitmap;
    private String shareImg;

    private String shareDesc;

    private String shareUrl;

    private String couponsShareId;

    private String shareEnTitle;

    private String shareEnPicUrl;

    private String weShare;

    private String weShareUrl;

    //小程序图片
    private String shareWeappImg;

    /**
     * Starts false and has no getter or setter, so callers set it directly on the field.
     */
    public boolean isShareImage=false;

    public String getBangShareUrl() {
        return bangShareUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getCouponsShareId() {
        return couponsShareId;
    }

    public String getKey() {
        return Key;
    }

    public String getLogUrl() {
        return LogUrl;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareEnPicUrl() {
        return shareEnPicUrl;
    }

    public String getShareEnTitle() {
        return shareEnTitle;
    }

    public String getShareFilePath() {
        return shareFilePath;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareType() {
        return shareType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareWeappImg() {
        return shareWeappImg;
    }

    public String getTitle() {
        return Title;
    }

    public String getTitleDesc() {
        return TitleDesc;
    }

    public String getWeShare() {
        return weShare;
    }

    public String getWeShareUrl() {
        return weShareUrl;
    }

    public void setBangShareUrl(String bangShareUrl) {
        this.bangShareUrl = bangShareUrl;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCouponsShareId(String couponsShareId) {
        this.couponsShareId = couponsShareId;
    }

    public void setKey(String key) {
        // Because the field is "Key" and the parameter is "key", the names differ only in case and
        // the assignment needs no "this".
        Key = key;
    }

    public void setLogUrl(String logUrl) {
        // Same case-only difference as setKey: the field "LogUrl" takes the parameter "logUrl".
        LogUrl = logUrl;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setShareEnPicUrl(String shareEnPicUrl) {
        this.shareEnPicUrl = shareEnPicUrl;
    }

    public void setShareEnTitle(String shareEnTitle) {
        this.shareEnTitle = shareEnTitle;
    }

    public void setShareFilePath(String shareFilePath) {
        this.shareFilePath = shareFilePath;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareWeappImg(String shareWeappImg) {
        this.shareWeappImg = shareWeappImg;
    }

    public void setTitle(String title) {
        // The field "Title" is a different identifier from the parameter "title", so it needs no
        // qualifier.
        Title = title;
    }

    public void setTitleDesc(String titleDesc) {
        // Like setTitle, this assigns to the capitalized field "TitleDesc" without "this".
        TitleDesc = titleDesc;
    }

    public void setWeShare(String weShare) {
        this.weShare = weShare;
    }

    public void setWeShareUrl(String weShareUrl) {
        this.weShareUrl = weShareUrl;
    }
}
