package com.tencent.qcloud.tuikit.tuiconversation.bean;

import java.io.Serializable;

/**
 * A conversation as the conversation list shows it.
 */
public class ConversationInfo implements Serializable {
    public String conversationId;
    /** The other user's ID, or the group's. */
    public String id;
    public boolean isGroup;
    public String title;
    public String iconUrl;
    public int unRead;
    /** The display text of the last message; "" when there is none. */
    public String lastMessageText;
}
