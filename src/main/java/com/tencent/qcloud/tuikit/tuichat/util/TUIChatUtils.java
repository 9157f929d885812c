package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMConversation;

/**
 * Helpers of the chat kit.
 */
public class TUIChatUtils {

    /** Whether a chat of this type (ChatInfo.getType()) is a group chat. */
    public static boolean isGroupChat(int chatType) {
        return chatType == V2TIMConversation.V2TIM_GROUP;
    }
}
