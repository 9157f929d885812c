/*
 * Maps the hot topic answer. Data holds two lists of the same topic type, the hot topics and the
 * newest ones, and either list stays null when the answer leaves it out. Both nested types are
 * static, so they can be created without an outer bean.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

/**
 * Answer of the hot topic list: the hot topics and the newest topics.
 */
public class HotTopicListBean extends ParentBean {

    HotTopicList data;

    public HotTopicList getData() {
        return data;
    }

    public void setData(HotTopicList data) {
        this.data = data;
    }

    public static class HotTopicList {
        ArrayList<NewTopicListBean> hotTopicList;
        ArrayList<NewTopicListBean> newTopicList;

        public ArrayList<NewTopicListBean> getHotTopicList() {
            return hotTopicList;
        }

        public void setHotTopicList(ArrayList<NewTopicListBean> hotTopicList) {
            this.hotTopicList = hotTopicList;
        }

        public ArrayList<NewTopicListBean> getNewTopicList() {
            return newTopicList;
        }

        public void setNewTopicList(ArrayList<NewTopicListBean> newTopicList) {
            this.newTopicList = newTopicList;
        }
    }

    /**
     * One topic: its id and its title, which may carry the surrounding "#" marks.
     */
    public static class NewTopicListBean {
        /**
         * An int rather than a string, so a topic with no id in the data reads as 0.
         */
        int topicId;
        String title;

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
