package com.norvozo.app.beans;

/**
 * Answer of the group label settings: the group's own labels and the system labels.
 */
public class GroupDynamicLabelBean extends ParentBean {
    private GroupDynamicLabelData data;

    public GroupDynamicLabelData getData() {
        return data;
    }

    public void setData(GroupDynamicLabelData data) {
        this.data = data;
    }
}
