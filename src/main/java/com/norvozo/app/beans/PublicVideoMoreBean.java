/*
 * Holds a flat, initially empty list of PublicVideoBean.PublicVideo items, without ParentBean
 * fields or Serializable.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class PublicVideoMoreBean {

    ArrayList<PublicVideoBean.PublicVideo> data = new ArrayList<>();

    public ArrayList<PublicVideoBean.PublicVideo> getData() {
        return data;
    }

    public void setData(ArrayList<PublicVideoBean.PublicVideo> data) {
        this.data = data;
    }
}
