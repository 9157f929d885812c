// Stand-in for the Tencent IM SDK v2 API (com.tencent.imsdk.v2), which no registry serves in the
// version the app calls. It keeps users, conversations, groups and messages of this process in
// memory and reports through the callbacks and listeners; there is no IM server behind it.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupInfo implements Serializable {
    public static final int V2TIM_GROUP_ADD_FORBID = 0;
    public static final int V2TIM_GROUP_ADD_AUTH = 1;
    public static final int V2TIM_GROUP_ADD_ANY = 2;

    String groupID;
    String groupType;
    String groupName;
    String faceUrl;
    int groupAddOpt = V2TIM_GROUP_ADD_ANY;

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setGroupAddOpt(int groupAddOpt) {
        this.groupAddOpt = groupAddOpt;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getGroupAddOpt() {
        return groupAddOpt;
    }
}
