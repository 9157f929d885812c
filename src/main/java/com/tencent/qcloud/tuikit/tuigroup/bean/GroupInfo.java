package com.tencent.qcloud.tuikit.tuigroup.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A group as its member screens show it: ID, name, members, and what the user may do in it.
 */
public class GroupInfo implements Serializable {
    private String id;
    private String groupName;
    private List<GroupMemberInfo> memberDetails;
    private boolean canManagerGroup;
    private boolean canChat;

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<GroupMemberInfo> getMemberDetails() {
        return memberDetails;
    }

    public boolean isCanManagerGroup() {
        return canManagerGroup;
    }

    public boolean isCanChat() {
        return canChat;
    }
}
