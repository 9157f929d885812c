package com.norvozo.app.beans;

/**
 * Answer of the link factory: the page address built for the asked link.
 */
public class LinkInfoFactoryBean extends ParentBean {

    LinkInfo data;

    public LinkInfo getData() {
        return data;
    }

    public void setData(LinkInfo data) {
        this.data = data;
    }

    public class LinkInfo {
        String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
