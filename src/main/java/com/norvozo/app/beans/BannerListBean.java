/*
 * Holds one banner: id, title, content, a main image url, separate image fields for web app and
 * weapp, and two type strings. The fields are public and also have accessors. The class is
 * Serializable with no declared serialVersionUID, so Java derives one from the class shape. Adding
 * or removing members therefore changes that id and stops older serialized copies from being read
 * back.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class BannerListBean implements Serializable {

    public String bannerId;
    public String content;
    public String imageUrl;
    /**
     * The accessors for setType and setLinkType are named getSetType, setSetType, getSetLinkType
     * and setSetLinkType, so the property names match the field names exactly.
     */
    public String setType;
    public String setLinkType;
    public String title;
    public String webappBannerImg;
    public String weappImg;


    public String getBannerId() {
        return bannerId;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSetLinkType() {
        return setLinkType;
    }

    public String getSetType() {
        return setType;
    }

    public String getTitle() {
        return title;
    }

    public String getWeappImg() {
        return weappImg;
    }

    public String getWebappBannerImg() {
        return webappBannerImg;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSetLinkType(String setLinkType) {
        this.setLinkType = setLinkType;
    }

    public void setSetType(String setType) {
        this.setType = setType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeappImg(String weappImg) {
        this.weappImg = weappImg;
    }

    public void setWebappBannerImg(String webappBannerImg) {
        this.webappBannerImg = webappBannerImg;
    }
}
