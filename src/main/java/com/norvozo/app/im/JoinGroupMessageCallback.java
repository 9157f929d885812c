/*
 * Reports on the follow-up text sent after a successful join. On success it opens the group chat
 * when startChat is set, or otherwise shows a fixed sent message. Request fields come through
 * parent.parent, and groupInfo comes from JoinGroupResultCallback.
 */
package com.norvozo.app.im;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils;
import com.tool.common.util.ToastUtils;

class JoinGroupMessageCallback extends IUIKitCallback<TUIMessageBean> {
    final JoinGroupResultCallback parent;

    JoinGroupMessageCallback(JoinGroupResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int code, String desc, TUIMessageBean data) {
        super.onError(code, desc, data);
        // Both error overloads toast the SDK's desc rather than the request's errorMessage.
        ToastUtils.show(desc);
    }

    @Override
    public void onSuccess(TUIMessageBean data) {
        super.onSuccess(data);
        if (parent.parent.startChat) {
            ContactStartChatUtils.startChatActivity(parent.parent.groupId, 2, parent.groupInfo.getGroupName(), parent.groupInfo.getGroupType());
        } else {
            ToastUtils.show("消息发送成功");
        }
    }

    @Override
    public void onError(String module, int code, String desc) {
        super.onError(module, code, desc);
        ToastUtils.show(desc);
    }
}
