package com.norvozo.app.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or renaming a field breaks deserializing earlier
 * copies.
 */
public class HomeBounced implements Serializable {
    private String dataId;
    private String homeBouncedId;
    private String image;
    private String image2x;
    private String image3x;
    private String name;
    /**
     * seq is text. Sorting on it as a string puts "10" before "2", so parse it before ordering.
     */
    private String seq;
    private String url;
    private String urlType;

    public String getDataId() {
        return this.dataId;
    }

    public String getHomeBouncedId() {
        return this.homeBouncedId;
    }

    public String getImage() {
        return this.image;
    }

    public String getImage2x() {
        return this.image2x;
    }

    public String getImage3x() {
        return this.image3x;
    }

    public String getName() {
        return this.name;
    }

    public String getSeq() {
        return this.seq;
    }

    public String getUrl() {
        return this.url;
    }

    public String getUrlType() {
        return this.urlType;
    }

    public void setDataId(String str) {
        this.dataId = str;
    }

    public void setHomeBouncedId(String str) {
        this.homeBouncedId = str;
    }

    public void setImage(String str) {
        this.image = str;
    }

    public void setImage2x(String str) {
        this.image2x = str;
    }

    public void setImage3x(String str) {
        this.image3x = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setSeq(String str) {
        this.seq = str;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public void setUrlType(String str) {
        this.urlType = str;
    }
}
