/*
 * Holds a list of banner entries, each with an id, title, link URL and content URL kept as
 * strings. The outer bean adds only this list to what ParentBean carries.
 */
package com.norvozo.app.gpbean;

import com.norvozo.app.beans.ParentBean;

import java.util.List;

public class GPBannerListBean  extends ParentBean {


    /**
     * Package-private with no initializer, so getData returns null until setData runs.
     */
    List<GPBannerList> data;

    public List<GPBannerList> getData() {
        return data;
    }

    public void setData(List<GPBannerList> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so code outside the bean creates one as bean.new GPBannerList(). It
     * is a separate type from HomeInfoBean.AD.GPBannerList despite matching fields.
     */
    public class  GPBannerList{

        public String id;
        public String title;
        public String link_url;
        public String content_url;

        public String getContent_url() {
            return content_url;
        }

        public String getId() {
            return id;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getTitle() {
            return title;
        }

        public void setContent_url(String content_url) {
            this.content_url = content_url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
