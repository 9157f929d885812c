/*
 * Holds the settings for a group that is about to be created. ContactProvider copies the ID, name,
 * type and join option into the IM SDK's group info, and on success writes the server's group ID
 * back into this same object.
 */
package com.tencent.qcloud.tuikit.tuicontact.bean;

import java.io.Serializable;

/**
 * A group to create: ID (empty for a new one), name, type ("Public", "Work" ...) and join option,
 * V2TIMGroupInfo's V2TIM_GROUP_ADD_FORBID (0), _AUTH (1) or _ANY (2).
 */
public class GroupInfo implements Serializable {
    /**
     * Sent as the requested group ID on creation; createGroupChat then overwrites it with the ID
     * that the SDK returns.
     */
    private String id;
    private String chatName;
    private String groupName;
    private String groupType;
    /**
     * Passed unchanged to setGroupAddOpt, so it must hold one of the SDK add-option values listed
     * above.
     */
    private int joinType;
    private boolean communitySupportTopic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public void setCommunitySupportTopic(boolean communitySupportTopic) {
        this.communitySupportTopic = communitySupportTopic;
    }
}
