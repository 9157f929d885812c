package com.norvozo.app.beans;

/**
 * Answer of the group function list: the sortable functions and the service phone entry.
 */
public class FunctionList extends ParentBean {
    private FunctionListData data;

    public FunctionListData getData() {
        return data;
    }

    public void setData(FunctionListData data) {
        this.data = data;
    }
}
