// Stand-in for the Tencent IM SDK v2 API (com.tencent.imsdk.v2), which no registry serves in the
// version the app calls. It keeps users, conversations, groups and messages of this process in
// memory and reports through the callbacks and listeners; there is no IM server behind it.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class V2TIMGroupManager {
    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();

    /**
     * Creates a group owned by the logged-in user, who is its first member; the callback gets the
     * group ID (the given one, or a new one).
     */
    public void createGroup(V2TIMGroupInfo info, V2TIMValueCallback<String> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String groupID = TextUtils.isEmpty(info.groupID) ? "@TGS#" + UUID.randomUUID().toString().substring(0, 8) : info.groupID;
        if (manager.groups.containsKey(groupID)) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "group ID is taken");
            return;
        }
        V2TIMGroupInfo group = new V2TIMGroupInfo();
        group.groupID = groupID;
        group.groupType = info.groupType;
        group.groupName = info.groupName;
        group.faceUrl = info.faceUrl;
        group.groupAddOpt = info.groupAddOpt;
        manager.groups.put(groupID, group);
        manager.joinedGroups.add(groupID);
        V2TIMConversationManager.INSTANCE.conversation(V2TIMConversation.V2TIM_GROUP, groupID);
        for (V2TIMGroupListener listener : new ArrayList<>(manager.groupListeners)) {
            V2TIMManager.post(() -> listener.onGroupCreated(groupID));
        }
        V2TIMManager.succeed(callback, groupID);
    }

    /** One result a group ID: the group's info, or an error code for a group that does not exist. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMGroupInfoResult> results = new ArrayList<>();
        for (String groupID : groupIDList == null ? new ArrayList<String>() : groupIDList) {
            V2TIMGroupInfo group = manager.groups.get(groupID);
            results.add(group == null
                    ? new V2TIMGroupInfoResult(V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found", null)
                    : new V2TIMGroupInfoResult(0, null, group));
        }
        V2TIMManager.succeed(callback, results);
    }

    /** The groups the logged-in user is a member of. */
    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMGroupInfo> list = new ArrayList<>();
        for (String groupID : manager.joinedGroups) {
            list.add(manager.groups.get(groupID));
        }
        V2TIMManager.succeed(callback, list);
    }
}
