/*
 * Fetches the total unread message count and posts it as an in-process broadcast that unread
 * badges can listen for.
 */
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.ServiceInitializer;

/**
 * Conversation list actions.
 */
public class ConversationPresenter {
    /**
     * Receivers register for this action with LocalBroadcastManager; the count is read from
     * EXTRA_UNREAD_COUNT as a long.
     */
    public static final String ACTION_UNREAD_COUNT = "conversation_unread_count_action";
    public static final String EXTRA_UNREAD_COUNT = "unread_count_extra";

    /** Reads the total unread count and broadcasts it in the app, for the tab badges. */
    public void refreshUnreadCount() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                Intent intent = new Intent(ACTION_UNREAD_COUNT);
                // The cast unboxes the Long, so the extra is stored as a primitive long; a null
                // count would throw here.
                intent.putExtra(EXTRA_UNREAD_COUNT, (long) count);
                // A local broadcast stays inside the app process and reaches only receivers
                // registered with the same manager.
                LocalBroadcastManager.getInstance(ServiceInitializer.getAppContext()).sendBroadcast(intent);
            }

            // On failure nothing is broadcast, so badges keep their last value.
            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
