/*
 * Adds a list of HotTopicListBean.NewTopicListBean items to ParentBean.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class TopicMoreListBean extends ParentBean {

    /**
     * Starts empty, so getData returns non-null until setData is given null; setData stores the
     * given list rather than a copy.
     */
    ArrayList<HotTopicListBean.NewTopicListBean> data=new ArrayList<>();

    public ArrayList<HotTopicListBean.NewTopicListBean> getData() {
        return data;
    }

    public void setData(ArrayList<HotTopicListBean.NewTopicListBean> data) {
        this.data = data;
    }
}
