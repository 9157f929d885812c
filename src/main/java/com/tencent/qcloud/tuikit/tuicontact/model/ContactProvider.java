/*
 * Wraps the IM SDK's group creation for the contact kit. It translates the kit's GroupInfo into a
 * V2TIMGroupInfo, calls createGroup, and reports back through the kit's callback type.
 */
package com.tencent.qcloud.tuikit.tuicontact.model;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo;

/**
 * Contact kit calls to the IM SDK.
 */
public class ContactProvider {

    /** Creates the group; on success the group info carries the group's ID. */
    public void createGroupChat(GroupInfo groupInfo, IUIKitCallback<GroupInfo> callback) {
        V2TIMGroupInfo v2TIMGroupInfo = new V2TIMGroupInfo();
        // An empty ID leaves the choice of ID to the server; the result is written back in
        // onSuccess.
        v2TIMGroupInfo.setGroupID(groupInfo.getId());
        v2TIMGroupInfo.setGroupName(groupInfo.getGroupName());
        v2TIMGroupInfo.setGroupType(groupInfo.getGroupType());
        // The join type is passed as is, so it must already be one of the SDK's add-option values.
        v2TIMGroupInfo.setGroupAddOpt(groupInfo.getJoinType());
        V2TIMManager.getGroupManager().createGroup(v2TIMGroupInfo, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String groupId) {
                // The caller's own object is updated and returned, so any reference the caller
                // still holds now carries the new ID.
                groupInfo.setId(groupId);
                callback.onSuccess(groupInfo);
            }

            @Override
            public void onError(int code, String desc) {
                // The module tag identifies where the error came from; the code and description
                // are the SDK's.
                callback.onError("ContactProvider", code, desc);
            }
        });
    }
}
