package com.norvozo.app.beans;

import java.util.List;

/**
 * Answer of the user label settings: the label groups with their labels.
 */
public class UserLablesSet extends ParentBean {
    private List<UserLablesSetData> data;

    public List<UserLablesSetData> getData() {
        return data;
    }

    public void setData(List<UserLablesSetData> data) {
        this.data = data;
    }
}
