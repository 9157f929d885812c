/*
 * Second stage of sending a custom message to one user. After ChatProvider reports the custom
 * message sent, it either sends the parent's followUpText as a plain C2C text or finishes at once.
 * Finishing means opening the chat when startChat is set and reporting userInfo to the parent's
 * callback. With follow-up text, those steps move to CustomTextSendCallback and run only after the
 * text is sent.
 */
package com.norvozo.app.im;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils;

class CustomMessageSendCallback extends IUIKitCallback<TUIMessageBean> {
    final SendCustomMessageCallback parent;
    final V2TIMUserFullInfo userInfo;

    CustomMessageSendCallback(SendCustomMessageCallback parent, V2TIMUserFullInfo userInfo) {
        this.parent = parent;
        this.userInfo = userInfo;
    }

    @Override
    public void onError(int code, String desc, TUIMessageBean data) {
        super.onError(code, desc, data);
        Log.v("norvozo log im", "code:" + code + "   desc:" + desc);
        // Both error overloads call super, log, then forward code and desc unchanged. The message
        // bean is not passed on.
        parent.callback.onError(code, desc);
    }

    @Override
    public void onSuccess(TUIMessageBean data) {
        // A null or empty followUpText skips the second send, and success is reported here
        // directly.
        if (!TextUtils.isEmpty(parent.followUpText)) {//需要发送内容
            V2TIMManager.getInstance().sendC2CTextMessage(parent.followUpText, userInfo.getUserID(), new CustomTextSendCallback(this));
        } else {
            if (parent.startChat) {//发送完自定义消息直接聊天
                ContactStartChatUtils.startChatActivity(userInfo.getUserID(), 1, userInfo.getNickName(), "", userInfo.getFaceUrl());
            }
            parent.callback.onSuccess(userInfo);
        }
    }

    @Override
    public void onError(String module, int code, String desc) {
        super.onError(module, code, desc);
        Log.v("norvozo log im", "code:" + code + "   desc:" + desc);
        parent.callback.onError(code, desc);
    }
}
