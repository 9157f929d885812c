/*
 * Wraps a list of ClassCommentListBean in data, beside what ParentBean adds. data starts empty,
 * but setData may store null.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class LiveCommentList extends ParentBean {
    
    ArrayList<ClassCommentListBean> data = new ArrayList<>();
    
    public ArrayList<ClassCommentListBean> getData() {
        return data;
    }
    
    public void setData(ArrayList<ClassCommentListBean> data) {
        this.data = data;
    }
}
