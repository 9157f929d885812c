// Stand-in for the Tencent IM SDK v2 API (com.tencent.imsdk.v2), which no registry serves in the
// version the app calls. It keeps users, conversations, groups and messages of this process in
// memory and reports through the callbacks and listeners; there is no IM server behind it.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }

    public void onConversationGroupCreated(String groupName, List<V2TIMConversation> conversationList) {
    }

    public void onConversationGroupDeleted(String groupName) {
    }

    public void onConversationGroupNameChanged(String oldName, String newName) {
    }

    public void onConversationsAddedToGroup(String groupName, List<V2TIMConversation> conversationList) {
    }

    public void onConversationsDeletedFromGroup(String groupName, List<V2TIMConversation> conversationList) {
    }
}
