/*
 * Wraps a CollectListData holder, itself a list of CollectData, under a data field on top of
 * ParentBean.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class CollectListBean extends ParentBean {
    CollectListData data;

    public CollectListData getData() {
        return data;
    }

    public void setData(CollectListData data) {
        this.data = data;
    }

    public class CollectListData {
        /**
         * Starts as an empty list, so getCollectDataList returns an empty list, not null, unless
         * setCollectDataList(null) is called. The outer data field, by contrast, stays null until
         * setData.
         */
        ArrayList<CollectData> collectDataList = new ArrayList<>();

        public ArrayList<CollectData> getCollectDataList() {
            return collectDataList;
        }

        public void setCollectDataList(ArrayList<CollectData> collectDataList) {
            this.collectDataList = collectDataList;
        }
    }
}
