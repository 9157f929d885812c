/*
 * Carries the group id and group image returned for a created group as the payload of a ParentBean
 * response.
 */
package com.norvozo.app.beans;

public class CreateGroupBean extends ParentBean {
    CreateGroup data;

    public CreateGroup getData() {
        return data;
    }

    public void setData(CreateGroup data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one directly needs an enclosing CreateGroupBean
     * instance.
     */
    public class CreateGroup {
        String groupId;
        String groupImage;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupImage() {
            return groupImage;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupImage(String groupImage) {
            this.groupImage = groupImage;
        }
    }
}
