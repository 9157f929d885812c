/*
 * Group counterpart of CustomMessageSendCallback. After the custom message reaches the group, it
 * sends followUpText through V2TIMManager as a group text at default priority. When there is no
 * text, it opens the group chat if startChat is set and reports groupInfo. With text, the chat
 * opening and the report happen in GroupTextSendCallback after that send.
 */
package com.norvozo.app.im;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils;

class GroupChatSendCallback extends IUIKitCallback<TUIMessageBean> {
    final GroupSendCallback parent;
    final V2TIMGroupInfo groupInfo;

    GroupChatSendCallback(GroupSendCallback parent, V2TIMGroupInfo groupInfo) {
        this.parent = parent;
        this.groupInfo = groupInfo;
    }

    @Override
    public void onError(int code, String desc, TUIMessageBean data) {
        super.onError(code, desc, data);
        parent.callback.onError(code, desc);
    }

    @Override
    public void onSuccess(TUIMessageBean data) {
        super.onSuccess(data);
        // A null or empty followUpText means the custom message alone completes the request.
        if (!TextUtils.isEmpty(parent.followUpText)) {//需要发送内容
            V2TIMManager.getInstance().sendGroupTextMessage(parent.followUpText, parent.groupId, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, new GroupTextSendCallback(this));
        } else {
            if (parent.startChat) {//发送完自定义消息直接聊天
                // The chat is opened with groupId from the parent, while name, type and face URL
                // come from the looked-up groupInfo.
                ContactStartChatUtils.startChatActivity(parent.groupId, 2, groupInfo.getGroupName(), groupInfo.getGroupType(), groupInfo.getFaceUrl());
            }
            parent.callback.onSuccess(groupInfo);
        }
    }

    @Override
    public void onError(String module, int code, String desc) {
        super.onError(module, code, desc);
        parent.callback.onError(code, desc);
    }
}
