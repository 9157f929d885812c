/*
 * Carries two lists of UserLablesSetDataResultDtos, cusLabelList and sysLabelList, which are set
 * and read independently.
 */
package com.norvozo.app.beans;

import java.util.List;

/**
 * Does not extend ParentBean. Both lists are null until set, and each getter returns the stored
 * list itself.
 */
public class GroupDynamicLabelData {
    private List<UserLablesSetDataResultDtos> cusLabelList;
    private List<UserLablesSetDataResultDtos> sysLabelList;

    public List<UserLablesSetDataResultDtos> getCusLabelList() {
        return cusLabelList;
    }

    public List<UserLablesSetDataResultDtos> getSysLabelList() {
        return sysLabelList;
    }

    public void setCusLabelList(List<UserLablesSetDataResultDtos> cusLabelList) {
        this.cusLabelList = cusLabelList;
    }

    public void setSysLabelList(List<UserLablesSetDataResultDtos> sysLabelList) {
        this.sysLabelList = sysLabelList;
    }
}
