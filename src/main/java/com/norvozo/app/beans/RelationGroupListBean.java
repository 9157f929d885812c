/*
 * Wraps a list of group rows in a ParentBean subclass; each row holds a relation id, a group image
 * and a group name as strings behind plain accessors.
 */
package com.norvozo.app.beans;

import java.util.List;

/**
 * 我的群组列表实体
 */

public class RelationGroupListBean extends ParentBean {
    /**
     * Null until setData is called; getData returns the stored list itself, not a copy.
     */
    private List<RelationGroupListData> data;

    public List<RelationGroupListData> getData() {
        return data;
    }

    public void setData(List<RelationGroupListData> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each row needs an enclosing RelationGroupListBean instance and
     * keeps a reference to it.
     */
    public class RelationGroupListData {
        private String relationId;
        private String groupImage;
        private String groupName;

        public String getRelationId() {
            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public String getGroupImage() {
            return groupImage;
        }

        public void setGroupImage(String groupImage) {
            this.groupImage = groupImage;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
