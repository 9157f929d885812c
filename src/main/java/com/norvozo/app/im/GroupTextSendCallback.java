/*
 * Last stage of the group send chain, created by GroupChatSendCallback when followUpText is set.
 * After the text reaches the group, it opens the chat if startChat is set and reports groupInfo.
 * On error it logs and forwards the code. Request fields come through parent.parent, the
 * GroupSendCallback.
 */
package com.norvozo.app.im;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils;

class GroupTextSendCallback implements V2TIMValueCallback<V2TIMMessage> {
    final GroupChatSendCallback parent;

    GroupTextSendCallback(GroupChatSendCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(V2TIMMessage data) {
        if (parent.parent.startChat) {//发送完自定义消息直接聊天
            ContactStartChatUtils.startChatActivity(parent.parent.groupId, 2, parent.groupInfo.getGroupName(), parent.groupInfo.getGroupType(), parent.groupInfo.getFaceUrl());
        }
        parent.parent.callback.onSuccess(parent.groupInfo);
    }

    @Override
    public void onError(int code, String desc) {
        Log.v("norvozo log im", "code:" + code + "   desc:" + desc);
        parent.parent.callback.onError(code, desc);
    }
}
