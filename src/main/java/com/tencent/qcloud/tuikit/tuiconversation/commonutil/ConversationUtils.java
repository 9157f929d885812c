/*
 * Converts IM SDK conversations into ConversationInfo items for the list, including the display
 * text of each last message.
 */
package com.tencent.qcloud.tuikit.tuiconversation.commonutil;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns IM conversations into the conversation list's items.
 */
public class ConversationUtils {

    /**
     * A null input gives an empty list, and null entries are skipped, so the result may be shorter
     * than the input but keeps its order.
     */
    public static List<ConversationInfo> convertV2TIMConversationList(List<V2TIMConversation> conversations) {
        List<ConversationInfo> list = new ArrayList<>();
        if (conversations != null) {
            for (V2TIMConversation conversation : conversations) {
                if (conversation != null) {
                    list.add(convertV2TIMConversation(conversation));
                }
            }
        }
        return list;
    }

    /**
     * Expects a non-null conversation; the list version filters out nulls before calling here.
     */
    public static ConversationInfo convertV2TIMConversation(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        info.conversationId = conversation.getConversationID();
        info.isGroup = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        // Groups are keyed by group ID and everything else by user ID, so id never holds both
        // kinds at once.
        info.id = info.isGroup ? conversation.getGroupID() : conversation.getUserID();
        // An empty show name falls back to the ID, so the title is empty only when the ID is empty
        // too.
        info.title = TextUtils.isEmpty(conversation.getShowName()) ? info.id : conversation.getShowName();
        info.iconUrl = conversation.getFaceUrl();
        info.unRead = conversation.getUnreadCount();
        // With no last message the text is "" rather than null, so the row's TextView can be set
        // directly.
        info.lastMessageText = conversation.getLastMessage() == null ? ""
                : ChatMessageParser.parseMessage(conversation.getLastMessage()).onGetDisplayString();
        return info;
    }
}
