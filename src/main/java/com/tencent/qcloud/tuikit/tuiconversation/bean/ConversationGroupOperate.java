package com.tencent.qcloud.tuikit.tuiconversation.bean;

import java.util.List;

/**
 * A change to the conversation groups, posted on the EventBus: type 1 created, 2 deleted,
 * 3 renamed (from oldName to groupName), 4 conversations added, 5 conversations removed.
 */
public class ConversationGroupOperate {
    public final String groupName;
    public final String oldName;
    public final List<ConversationInfo> conversations;
    public final int type;

    public ConversationGroupOperate(String groupName, String oldName, int type) {
        this(groupName, oldName, null, type);
    }

    public ConversationGroupOperate(String groupName, String oldName, List<ConversationInfo> conversations, int type) {
        this.groupName = groupName;
        this.oldName = oldName;
        this.conversations = conversations;
        this.type = type;
    }
}
