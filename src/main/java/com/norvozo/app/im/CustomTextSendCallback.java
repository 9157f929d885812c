package com.norvozo.app.im;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils;

/**
 * Last stage of the one-user send chain. Through parent.parent it reads startChat and callback
 * from SendCustomMessageCallback, and userInfo from CustomMessageSendCallback. On success it opens
 * the chat if asked and reports userInfo. On error it logs and forwards the code, although the
 * custom message itself was already sent.
 */
class CustomTextSendCallback implements V2TIMValueCallback<V2TIMMessage> {
    final CustomMessageSendCallback parent;

    CustomTextSendCallback(CustomMessageSendCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(V2TIMMessage data) {
        if (parent.parent.startChat) {//发送完自定义消息直接聊天
            ContactStartChatUtils.startChatActivity(parent.userInfo.getUserID(), 1, parent.userInfo.getNickName(), "", parent.userInfo.getFaceUrl());
        }
        parent.parent.callback.onSuccess(parent.userInfo);
    }

    @Override
    public void onError(int code, String desc) {
        Log.v("norvozo log im", "code:" + code + "   desc:" + desc);
        parent.parent.callback.onError(code, desc);
    }
}
