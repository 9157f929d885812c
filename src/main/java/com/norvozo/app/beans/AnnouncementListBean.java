/*
 * Holds a list of announcements, each with content, creation time, a flag, image links and a
 * notice id, on a ParentBean subclass.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class AnnouncementListBean extends ParentBean {

    /**
     * Starts as an empty list, so getData returns non-null unless setData passes null.
     */
    ArrayList<AnnouncementList> data = new ArrayList<>();

    public ArrayList<AnnouncementList> getData() {
        return data;
    }

    public void setData(ArrayList<AnnouncementList> data) {
        this.data = data;
    }

    public class AnnouncementList {
        String content;

        String createTime;

        String flag;

        /**
         * Unlike data, left null until setImages is called, so an announcement without images
         * reports null rather than an empty list.
         */
        ArrayList<String> images;

        String noticeId;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFlag() {
            return flag;
        }

        public ArrayList<String> getImages() {
            return images;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setImages(ArrayList<String> images) {
            this.images = images;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }
    }

}
