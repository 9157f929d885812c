/*
 * Finishes the already-in-group path of JoinGroupResultCallback once the follow-up text is sent.
 * On success it opens the group chat when startChat is set, or else shows a fixed sent message.
 * Both error overloads toast desc. It reads request fields through parent.parent and groupInfo
 * through parent.
 */
package com.norvozo.app.im;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils;
import com.tool.common.util.ToastUtils;

class JoinGroupTextCallback extends IUIKitCallback<TUIMessageBean> {
    final JoinGroupResultCallback parent;

    JoinGroupTextCallback(JoinGroupResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int code, String desc, TUIMessageBean data) {
        super.onError(code, desc, data);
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
