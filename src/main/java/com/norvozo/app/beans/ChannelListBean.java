/*
 * Carries a list of LiveManagementBean entries as the data of a ParentBean subclass.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class ChannelListBean extends ParentBean {
    /**
     * Starts as an empty list, so getData is non-null unless setData is given null.
     */
    ArrayList<LiveManagementBean> Data = new ArrayList<>();

    public ArrayList<LiveManagementBean> getData() {
        return Data;
    }

    public void setData(ArrayList<LiveManagementBean> data) {
        Data = data;
    }
}
