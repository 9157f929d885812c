/*
 * ParentBean subclass whose data is a list of MemberBean, null until setData is called.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class LikeListBean extends ParentBean{

    ArrayList<MemberBean> data;

    public ArrayList<MemberBean> getData() {
        return data;
    }

    public void setData(ArrayList<MemberBean> data) {
        this.data = data;
    }
}
