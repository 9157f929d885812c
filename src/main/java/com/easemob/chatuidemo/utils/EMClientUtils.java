/*
 * Gives one shared access point to the chat SDK. The chat, chat room and group managers are looked
 * up from the EMClient singleton on each call. The call manager, by contrast, is a single instance
 * owned by this holder.
 */
package com.easemob.chatuidemo.utils;

import com.hyphenate.chat.EMCallManager;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMChatRoomManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;

/**
 * The chat SDK's client and managers, in one place.
 */
public class EMClientUtils {
    private static final EMClientUtils INSTANCE = new EMClientUtils();

    /**
     * Built once here rather than taken from the client, so every caller of callManager() shares
     * this one object.
     */
    private final EMCallManager callManager = new EMCallManager();

    public static EMClientUtils getInstance() {
        return INSTANCE;
    }

    public EMClient client() {
        return EMClient.getInstance();
    }

    public EMChatManager chatManager() {
        return EMClient.getInstance().chatManager();
    }

    public EMChatRoomManager chatRoomManager() {
        return EMClient.getInstance().chatroomManager();
    }

    public EMGroupManager groupManager() {
        return EMClient.getInstance().groupManager();
    }

    public EMCallManager callManager() {
        return callManager;
    }
}
