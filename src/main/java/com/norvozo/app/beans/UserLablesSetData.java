/*
 * Holds one first-level label group for group invites: its numeric id, its title and the list of
 * result entries beneath it, each read and written through plain accessors.
 */
package com.norvozo.app.beans;

import java.util.List;

/**
 * Describe: 邀请进群所有的标签实体bean
 */
public class UserLablesSetData {
    /**
     * Null until set, while typeId, being an int, reads 0 before it is set.
     */
    private List<UserLablesSetDataResultDtos> serchResultDtos;
    /**
     * 第一层的ID
     */
    private int typeId;
    /**
     * 第一层的标题
     */
    private String typeTitle;

    public List<UserLablesSetDataResultDtos> getSerchResultDtos() {
        return serchResultDtos;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setSerchResultDtos(List<UserLablesSetDataResultDtos> serchResultDtos) {
        this.serchResultDtos = serchResultDtos;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }
}
