/*
 * Holds six string values for one image entry, a title, a show flag, a jump value and three URL
 * strings, with a plain getter and setter for each and no checks or conversion.
 */
package com.norvozo.app.beans;

public class ImageViewBean {
    /**
     * The fields are public and also wrapped by accessors, so code can use either way and both see
     * the same value; each starts null.
     */
    public String IsShow;
    public String Jump;
    public String LhUrl;
    public String QmUrl;
    public String Title;
    public String Url;

    public ImageViewBean() {

    }



    public String getIsShow() {
        return IsShow;
    }

    public String getJump() {
        return Jump;
    }

    public String getLhUrl() {
        return LhUrl;
    }

    public String getQmUrl() {
        return QmUrl;
    }

    public String getTitle() {
        return Title;
    }

    public String getUrl() {
        return Url;
    }

    public void setIsShow(String isShow) {
        IsShow = isShow;
    }

    public void setJump(String jump) {
        Jump = jump;
    }

    public void setLhUrl(String lhUrl) {
        LhUrl = lhUrl;
    }

    public void setQmUrl(String qmUrl) {
        QmUrl = qmUrl;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUrl(String url) {
        Url = url;
    }


}
