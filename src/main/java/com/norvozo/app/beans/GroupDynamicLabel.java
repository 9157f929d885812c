package com.norvozo.app.beans;

import java.util.List;

/**
 * Answer of the group dynamic label list: the labels a post in the group can carry.
 */
public class GroupDynamicLabel extends ParentBean {
    private List<UserLablesSetDataResultDtos> data;

    public List<UserLablesSetDataResultDtos> getData() {
        return data;
    }

    public void setData(List<UserLablesSetDataResultDtos> data) {
        this.data = data;
    }
}
