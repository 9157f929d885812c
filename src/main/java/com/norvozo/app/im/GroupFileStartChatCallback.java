/*
 * Takes the outcome of the file send started by GroupFileSendCallback and reports it through that
 * parent's callback. On success it first opens the group chat screen if the parent's openChat is
 * set, then passes the group info to callback.onSuccess. Both error overloads run the base class
 * first and then forward the code and description to callback.onError.
 */
package com.norvozo.app.im;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils;

class GroupFileStartChatCallback extends IUIKitCallback<TUIMessageBean> {
    final GroupFileSendCallback parent;
    final V2TIMGroupInfo groupInfo;

    GroupFileStartChatCallback(GroupFileSendCallback parent, V2TIMGroupInfo groupInfo) {
        this.parent = parent;
        this.groupInfo = groupInfo;
    }

    @Override
    public void onSuccess(TUIMessageBean data) {
        super.onSuccess(data);
        // The chat is opened with the parent's chatId rather than the ID inside groupInfo.
        if (this.parent.openChat) {
            // 2: group conversation
            ContactStartChatUtils.startChatActivity(this.parent.chatId, 2, this.groupInfo.getGroupName(), this.groupInfo.getGroupType());
        }
        // The caller gets the group info, not the sent message bean.
        this.parent.callback.onSuccess(this.groupInfo);
    }

    @Override
    public void onError(int errCode, String desc, TUIMessageBean data) {
        super.onError(errCode, desc, data);
        this.parent.callback.onError(errCode, desc);
    }

    @Override
    public void onError(String module, int errCode, String desc) {
        super.onError(module, errCode, desc);
        this.parent.callback.onError(errCode, desc);
    }
}
