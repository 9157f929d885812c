/*
 * Carries one group that can be linked: its id, name and picture address, all strings with no
 * default, so a field missing from the data stays null.
 */
package com.norvozo.app.beans;

/**
 * One group that a skill, task or class can be linked to.
 */
public class GroupRelationListBean {
    private String groupId;
    private String groupName;
    private String groupImage;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupImage() {
        return groupImage;
    }

    public void setGroupImage(String groupImage) {
        this.groupImage = groupImage;
    }
}
