/*
 * Handles the outcome of joinGroup. On success, the group's add option decides the result: a
 * forbidden group or one needing approval only gets a toast, and any other option counts as
 * joined. Error 10013 is handled like a completed join. Once joined, an empty followUpText either
 * opens the chat or shows a toast. Otherwise the text is sent through ChatProvider as a group
 * message, and a message callback finishes the flow.
 */
package com.norvozo.app.im;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils;
import com.tool.common.util.ToastUtils;

class JoinGroupResultCallback implements V2TIMCallback {
    final JoinGroupCallback parent;
    final V2TIMGroupInfo groupInfo;

    JoinGroupResultCallback(JoinGroupCallback parent, V2TIMGroupInfo groupInfo) {
        this.parent = parent;
        this.groupInfo = groupInfo;
    }

    @Override
    public void onError(int code, String desc) {
        // The already-in-group path sends through JoinGroupTextCallback while onSuccess uses
        // JoinGroupMessageCallback. The two classes behave the same in the shown code.
        if (code == 10013) {//已经在群内
            if (TextUtils.isEmpty(parent.followUpText)) {
                if (parent.startChat) {
                    ContactStartChatUtils.startChatActivity(parent.groupId, 2, groupInfo.getGroupName(), groupInfo.getGroupType());
                } else {
                    ToastUtils.show("消息发送成功");
                }
            } else {
                TextMessageBean temp = ChatMessageBuilder.buildTextMessage(parent.followUpText);
                ChatInfo chatInfo = new ChatInfo();
                // ChatInfo uses the ID inside groupInfo, while startChatActivity above uses
                // parent.groupId.
                chatInfo.setId(groupInfo.getGroupID());
                chatInfo.setChatName(groupInfo.getGroupName());
                chatInfo.setFaceUrl(groupInfo.getFaceUrl());
                chatInfo.setType(2);
                ChatProvider provider = new ChatProvider();
                provider.sendMessage(temp, chatInfo, new JoinGroupTextCallback(this));
            }
        } else if (code == 10007) {//没有加入该群的权限
            ToastUtils.show("您没有加入该群权限");
        } else {
            // Codes other than 10013 and 10007 toast the SDK's desc unchanged.
            ToastUtils.show(desc);
        }
    }

    @Override
    public void onSuccess() {
        // The add option comes from groupInfo as captured by the lookup before joining, not from a
        // fresh query.
        if (groupInfo.getGroupAddOpt() == V2TIMGroupInfo.V2TIM_GROUP_ADD_FORBID) {
            ToastUtils.show("申请入群失败，该群不允许加入");
        } else if (groupInfo.getGroupAddOpt() == V2TIMGroupInfo.V2TIM_GROUP_ADD_AUTH) {
            ToastUtils.show("申请入群成功，等待管理员审批");
        } else {
            if (TextUtils.isEmpty(parent.followUpText)) {
                if (parent.startChat) {
                    ContactStartChatUtils.startChatActivity(parent.groupId, 2, groupInfo.getGroupName(), groupInfo.getGroupType());
                } else {
                    ToastUtils.show("消息发送成功");
                }
            } else {
                TextMessageBean temp = ChatMessageBuilder.buildTextMessage(parent.followUpText);
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId(groupInfo.getGroupID());
                chatInfo.setChatName(groupInfo.getGroupName());
                chatInfo.setFaceUrl(groupInfo.getFaceUrl());
                chatInfo.setType(2);
                ChatProvider provider = new ChatProvider();
                provider.sendMessage(temp, chatInfo, new JoinGroupMessageCallback(this));
            }
        }
    }
}
