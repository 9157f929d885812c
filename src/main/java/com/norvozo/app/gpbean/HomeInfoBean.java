/*
 * Groups three parts inside Data: a News block with a more_url and a list of notice items, an AD
 * block with three banner lists, and a list of channel entries. Every item is a plain holder of
 * strings. Readers go from getData() to getNews(), getAd() or getChannel() and then into the
 * lists. Each nested type is a non-static inner class, so every instance keeps a reference to the
 * object that created it.
 */
package com.norvozo.app.gpbean;

import com.norvozo.app.beans.ParentBean;

import java.util.List;

public class HomeInfoBean extends ParentBean {

    /**
     * Public and also behind accessors, so it can be assigned directly or through setData; both
     * reach the same field.
     */
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data  {

        /**
         * news and ad are public while channel is package-private, and all three are null until
         * set.
         */
        public News news;
        public AD ad;
        List<GPChannelList> channel ;

        public List<GPChannelList> getChannel() {
            return channel;
        }

        public News getNews() {
            return news;
        }

        public AD getAd() {
            return ad;
        }

        public void setChannel(List<GPChannelList> channel) {
            this.channel = channel;
        }

        public void setNews(News news) {
            this.news = news;
        }

        public void setAd(AD ad) {
            this.ad = ad;
        }
    }

    /**
     * NewsListBean also uses this type, holding two News references. Because News is an inner
     * class, creating one takes a HomeInfoBean, as in home.new News().
     */
    public class News  {

        private String more_url;
        /**
         * Null until setList runs; there is no empty default.
         */
        private List<GPNoticeList> list;


        public List<GPNoticeList> getList() {
            return list;
        }

        public String getMore_url() {
            return more_url;
        }

        public void setList(List<GPNoticeList> list) {
            this.list = list;
        }

        public void setMore_url(String more_url) {
            this.more_url = more_url;
        }


        /**
         * Nested inside News, so a GPNoticeList created directly needs a News, which in turn needs
         * a HomeInfoBean.
         */
        public class GPNoticeList {

            public String id;
            public String title;
            public String link_url;
            /**
             * Notices carry img_url where the banner entries below carry content_url, so the two
             * item types are not interchangeable.
             */
            public String img_url;

            public String getId() {
                return id;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getLink_url() {
                return link_url;
            }

            public String getTitle() {
                return title;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
    public class AD  {

        /**
         * All three lists share one element type and differ only in which field holds them. Each
         * stays null until its setter runs.
         */
        List<GPBannerList> index_main_banner;
        List<GPBannerList> index_brand_banner;
        List<GPBannerList> index_long_banner;

        public List<GPBannerList> getIndex_brand_banner() {
            return index_brand_banner;
        }

        public List<GPBannerList> getIndex_long_banner() {
            return index_long_banner;
        }

        public List<GPBannerList> getIndex_main_banner() {
            return index_main_banner;
        }

        public void setIndex_brand_banner(List<GPBannerList> index_brand_banner) {
            this.index_brand_banner = index_brand_banner;
        }

        public void setIndex_long_banner(List<GPBannerList> index_long_banner) {
            this.index_long_banner = index_long_banner;
        }

        public void setIndex_main_banner(List<GPBannerList> index_main_banner) {
            this.index_main_banner = index_main_banner;
        }
        /**
         * A distinct type from GPBannerListBean.GPBannerList even though the fields match, so a
         * list of one cannot be assigned to a field of the other without copying each entry.
         */
        public class GPBannerList {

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
    /**
     * Channel entries add biz_type beside link_type. Both are free strings with no check of
     * allowed values here.
     */
    public class GPChannelList  {

        public String id;
        public String title;
        public String icon;
        public String link_url;
        public String link_type;
        public String biz_type;

        public String getBiz_type() {
            return biz_type;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getLink_type() {
            return link_type;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getTitle() {
            return title;
        }

        public void setBiz_type(String biz_type) {
            this.biz_type = biz_type;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLink_type(String link_type) {
            this.link_type = link_type;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
