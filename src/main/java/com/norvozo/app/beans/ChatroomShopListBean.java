/*
 * Wraps the items offered in a chat room as a list of ChatroomShopBean entries under a ParentBean
 * subclass. Each entry holds an image, title, price, related id, shelf marker, shop type and web
 * URL as strings with plain accessors.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class ChatroomShopListBean extends ParentBean {
    /**
     * This list is not initialized, so callers must handle null before iterating.
     */
    ArrayList<ChatroomShopBean> data;

    public ArrayList<ChatroomShopBean> getData() {
        return data;
    }

    public void setData(ArrayList<ChatroomShopBean> data) {
        this.data = data;
    }

    /**
     * This is an inner, non-static class, so each entry needs an enclosing ChatroomShopListBean
     * instance to be created.
     */
    public class ChatroomShopBean {
        String image;
        /**
         * The shelf state and shop type are string codes, so compare them with equals. For
         * example, "1".equals(getShopType()) also returns false when the value is null.
         */
        String onShelve;
        String price;
        String relatedId;
        //1话题 2福利 3课程
        String shopType;
        String title;
        String webUrl;

        public String getImage() {
            return image;
        }

        public String getOnShelve() {
            return onShelve;
        }

        public String getPrice() {
            return price;
        }

        public String getRelatedId() {
            return relatedId;
        }

        public String getShopType() {
            return shopType;
        }

        public String getTitle() {
            return title;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setOnShelve(String onShelve) {
            this.onShelve = onShelve;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRelatedId(String relatedId) {
            this.relatedId = relatedId;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }
    }
}
