/*
 * Holds one home bounced entry as nine text fields: two ids, a name, a seq value, a url with its
 * urlType, and three image values (image, image2x, image3x). Each field has a plain getter and
 * setter. Nothing is validated or converted, and all fields start as null.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class HomeBounced implements Serializable {
    private String dataId;
    private String homeBouncedId;
    private String image;
    private String image2x;
    private String image3x;
    private String name;
    /**
     * seq is text, so ordering entries by it compares strings unless the caller parses it first.
     * For example, "10" sorts before "9" as text, and a null seq must be handled separately.
     */
    private String seq;
    private String url;
    /**
     * urlType is stored independently of url, and nothing here checks that the two agree or that
     * url is well formed.
     */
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

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setHomeBouncedId(String homeBouncedId) {
        this.homeBouncedId = homeBouncedId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage2x(String image2x) {
        this.image2x = image2x;
    }

    public void setImage3x(String image3x) {
        this.image3x = image3x;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }
}
