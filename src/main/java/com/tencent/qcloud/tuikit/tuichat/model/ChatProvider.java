/*
 * Wraps the IM SDK's send call for one chat bean: it puts the chat ID in the receiver or the group
 * slot according to the chat type, and reports back with the same bean it was given.
 */
package com.tencent.qcloud.tuikit.tuichat.model;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

/**
 * Sends chat messages through the IM SDK.
 */
public class ChatProvider {

    /** Sends the message to the chat's user or group; the callback gets the message back. */
    public void sendMessage(TUIMessageBean message, ChatInfo chatInfo, IUIKitCallback<TUIMessageBean> callback) {
        // The SDK takes a user ID and a group ID and exactly one is set, e.g. a group chat with ID
        // g1 sends (null, g1), a one-to-one chat with ID u1 sends (u1, null).
        boolean group = TUIChatUtils.isGroupChat(chatInfo.getType());
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(),
                group ? null : chatInfo.getId(), group ? chatInfo.getId() : null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        // Hands back the caller's own bean rather than v2TIMMessage; a null
                        // callback just drops the result.
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) {
                            callback.onError(code, desc, message);
                        }
                    }
                });
    }
}
