/*
 * Final step of a group send started by GroupImageSendCallback, reading its callback, openChat and
 * chatId fields. Both error overloads call super and then forward code and desc unchanged, so
 * callback sees the SDK's own text.
 */
package com.norvozo.app.im;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils;

/**
 * Runs after a message is sent to group chatId. It opens the chat if startChat is set, then
 * reports groupInfo, reading GroupImageSendCallback's fields directly.
 */
class GroupStartChatCallback extends IUIKitCallback<TUIMessageBean> {
    final GroupImageSendCallback parent;
    final V2TIMGroupInfo groupInfo;

    GroupStartChatCallback(GroupImageSendCallback parent, V2TIMGroupInfo groupInfo) {
        this.parent = parent;
        this.groupInfo = groupInfo;
    }

    @Override
    public void onError(int code, String desc, TUIMessageBean data) {
        super.onError(code, desc, data);
        parent.callback.onError(code,desc);
    }

    @Override
    public void onSuccess(TUIMessageBean data) {
        super.onSuccess(data);
        if(parent.openChat) {
            // Unlike the other group senders, no face URL is passed. The group ID is chatId rather
            // than the ID inside groupInfo.
            ContactStartChatUtils.startChatActivity(parent.chatId, 2, groupInfo.getGroupName(), groupInfo.getGroupType());
        }
        parent.callback.onSuccess(groupInfo);
    }

    @Override
    public void onError(String module, int code, String desc) {
        super.onError(module, code, desc);
        parent.callback.onError(code, desc);
    }
}
