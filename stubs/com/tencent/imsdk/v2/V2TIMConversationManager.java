// Stand-in for the Tencent IM SDK v2 API (com.tencent.imsdk.v2), which no registry serves in the
// version the app calls. It keeps users, conversations, groups and messages of this process in
// memory and reports through the callbacks and listeners; there is no IM server behind it.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    private static final int ERR_GROUP_EXISTS = 6001;
    private static final int ERR_NO_SUCH_GROUP = 6002;

    /** Conversations by ID, the most recently active first. */
    private final LinkedHashMap<String, V2TIMConversation> conversations = new LinkedHashMap<>();
    /** Conversation groups (tags) by name, each with the IDs of its conversations. */
    private final Map<String, List<String>> conversationGroups = new LinkedHashMap<>();
    private final List<V2TIMConversationListener> listeners = new ArrayList<>();

    void clear() {
        conversations.clear();
        conversationGroups.clear();
    }

    /** The conversation with a user or group, made (and announced) on first use. */
    V2TIMConversation conversation(int type, String id) {
        String conversationID = V2TIMConversation.idOf(type, id);
        V2TIMConversation conversation = conversations.get(conversationID);
        if (conversation == null) {
            conversation = new V2TIMConversation(type, id);
            V2TIMManager manager = V2TIMManager.getInstance();
            if (type == V2TIMConversation.V2TIM_GROUP && manager.groups.containsKey(id)) {
                V2TIMGroupInfo group = manager.groups.get(id);
                conversation.groupType = group.groupType;
                conversation.showName = TextUtils.isEmpty(group.groupName) ? id : group.groupName;
                conversation.faceUrl = group.faceUrl;
            } else if (type == V2TIMConversation.V2TIM_C2C) {
                V2TIMUserFullInfo user = manager.profile(id);
                conversation.showName = TextUtils.isEmpty(user.nickName) ? id : user.nickName;
                conversation.faceUrl = user.faceUrl;
            }
            conversations.put(conversationID, conversation);
            List<V2TIMConversation> changed = Collections.singletonList(conversation);
            for (V2TIMConversationListener listener : new ArrayList<>(listeners)) {
                V2TIMManager.post(() -> listener.onNewConversation(changed));
            }
        }
        return conversation;
    }

    void onMessage(V2TIMMessage message) {
        boolean group = !TextUtils.isEmpty(message.groupID);
        V2TIMConversation conversation = conversation(group ? V2TIMConversation.V2TIM_GROUP
                : V2TIMConversation.V2TIM_C2C, group ? message.groupID : message.userID);
        conversation.lastMessage = message;
        conversation.messages.add(message);
        conversations.remove(conversation.conversationID);
        LinkedHashMap<String, V2TIMConversation> rest = new LinkedHashMap<>(conversations);
        conversations.clear();
        conversations.put(conversation.conversationID, conversation);
        conversations.putAll(rest);
        List<V2TIMConversation> changed = Collections.singletonList(conversation);
        for (V2TIMConversationListener listener : new ArrayList<>(listeners)) {
            V2TIMManager.post(() -> listener.onConversationChanged(changed));
        }
    }

    /** The messages of a conversation, newest first: count of them before lastMsg (or the newest). */
    List<V2TIMMessage> history(int type, String id, int count, V2TIMMessage lastMsg) {
        V2TIMConversation conversation = conversations.get(V2TIMConversation.idOf(type, id));
        List<V2TIMMessage> result = new ArrayList<>();
        if (conversation != null) {
            int end = lastMsg == null ? conversation.messages.size() : conversation.messages.indexOf(lastMsg);
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(conversation.messages.get(i));
            }
        }
        return result;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        page(new ArrayList<>(conversations.values()), nextSeq, count, callback);
    }

    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count,
                                            V2TIMValueCallback<V2TIMConversationResult> callback) {
        String groupName = filter == null ? null : filter.getConversationGroup();
        List<V2TIMConversation> list = new ArrayList<>();
        for (V2TIMConversation conversation : conversations.values()) {
            if (TextUtils.isEmpty(groupName) || conversation.conversationGroupList.contains(groupName)) {
                list.add(conversation);
            }
        }
        page(list, nextSeq, count, callback);
    }

    private void page(List<V2TIMConversation> list, long nextSeq, int count,
                      V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (!V2TIMManager.getInstance().isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        int from = (int) Math.min(Math.max(nextSeq, 0), list.size());
        int to = (int) Math.min((long) from + Math.max(count, 0), list.size());
        V2TIMManager.succeed(callback, new V2TIMConversationResult(
                new ArrayList<>(list.subList(from, to)), to, to >= list.size()));
    }

    /** The sum of the unread counts of all conversations. */
    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        if (!V2TIMManager.getInstance().isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        long total = 0;
        for (V2TIMConversation conversation : conversations.values()) {
            total += conversation.unreadCount;
        }
        V2TIMManager.succeed(callback, total);
    }

    public void getConversationGroupList(V2TIMValueCallback<List<String>> callback) {
        if (!V2TIMManager.getInstance().isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMManager.succeed(callback, new ArrayList<>(conversationGroups.keySet()));
    }

    /**
     * Unlike the list and count methods above, createConversationGroup and the other
     * conversation-group calls below it make no login check in this stub, so they change the
     * in-memory groups even before login. The SDK keeps conversation groups on its server and
     * reports a not-logged-in error for them instead.
     */
    public void createConversationGroup(String groupName, List<String> conversationIDList,
                                        V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        if (TextUtils.isEmpty(groupName)) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "group name is empty");
            return;
        }
        if (conversationGroups.containsKey(groupName)) {
            V2TIMManager.fail(callback, ERR_GROUP_EXISTS, "conversation group exists");
            return;
        }
        conversationGroups.put(groupName, new ArrayList<>());
        List<V2TIMConversationOperationResult> results = addAll(groupName, conversationIDList);
        List<V2TIMConversation> members = members(groupName);
        for (V2TIMConversationListener listener : new ArrayList<>(listeners)) {
            V2TIMManager.post(() -> listener.onConversationGroupCreated(groupName, members));
        }
        V2TIMManager.succeed(callback, results);
    }

    public void deleteConversationGroup(String groupName, V2TIMCallback callback) {
        List<String> ids = conversationGroups.remove(groupName);
        if (ids == null) {
            V2TIMManager.done(callback, ERR_NO_SUCH_GROUP, "no such conversation group");
            return;
        }
        for (String id : ids) {
            V2TIMConversation conversation = conversations.get(id);
            if (conversation != null) {
                conversation.conversationGroupList.remove(groupName);
            }
        }
        for (V2TIMConversationListener listener : new ArrayList<>(listeners)) {
            V2TIMManager.post(() -> listener.onConversationGroupDeleted(groupName));
        }
        V2TIMManager.done(callback, 0, null);
    }

    public void renameConversationGroup(String oldName, String newName, V2TIMCallback callback) {
        if (!conversationGroups.containsKey(oldName)) {
            V2TIMManager.done(callback, ERR_NO_SUCH_GROUP, "no such conversation group");
            return;
        }
        if (TextUtils.isEmpty(newName) || conversationGroups.containsKey(newName)) {
            V2TIMManager.done(callback, ERR_GROUP_EXISTS, "new name is empty or taken");
            return;
        }
        LinkedHashMap<String, List<String>> renamed = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : conversationGroups.entrySet()) {
            renamed.put(entry.getKey().equals(oldName) ? newName : entry.getKey(), entry.getValue());
        }
        conversationGroups.clear();
        conversationGroups.putAll(renamed);
        for (String id : renamed.get(newName)) {
            V2TIMConversation conversation = conversations.get(id);
            if (conversation != null) {
                conversation.conversationGroupList.set(conversation.conversationGroupList.indexOf(oldName), newName);
            }
        }
        for (V2TIMConversationListener listener : new ArrayList<>(listeners)) {
            V2TIMManager.post(() -> listener.onConversationGroupNameChanged(oldName, newName));
        }
        V2TIMManager.done(callback, 0, null);
    }

    public void addConversationsToGroup(String groupName, List<String> conversationIDList,
                                        V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        if (!conversationGroups.containsKey(groupName)) {
            V2TIMManager.fail(callback, ERR_NO_SUCH_GROUP, "no such conversation group");
            return;
        }
        List<V2TIMConversationOperationResult> results = addAll(groupName, conversationIDList);
        List<V2TIMConversation> added = changed(conversationIDList, results);
        for (V2TIMConversationListener listener : new ArrayList<>(listeners)) {
            V2TIMManager.post(() -> listener.onConversationsAddedToGroup(groupName, added));
        }
        V2TIMManager.succeed(callback, results);
    }

    public void deleteConversationsFromGroup(String groupName, List<String> conversationIDList,
                                             V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        List<String> ids = conversationGroups.get(groupName);
        if (ids == null) {
            V2TIMManager.fail(callback, ERR_NO_SUCH_GROUP, "no such conversation group");
            return;
        }
        List<V2TIMConversationOperationResult> results = new ArrayList<>();
        for (String id : conversationIDList == null ? new ArrayList<String>() : conversationIDList) {
            V2TIMConversation conversation = conversations.get(id);
            if (conversation != null && ids.remove(id)) {
                conversation.conversationGroupList.remove(groupName);
                results.add(new V2TIMConversationOperationResult(id, 0, null));
            } else {
                results.add(new V2TIMConversationOperationResult(id, ERR_NO_SUCH_GROUP, "not in the group"));
            }
        }
        List<V2TIMConversation> removed = changed(conversationIDList, results);
        for (V2TIMConversationListener listener : new ArrayList<>(listeners)) {
            V2TIMManager.post(() -> listener.onConversationsDeletedFromGroup(groupName, removed));
        }
        V2TIMManager.succeed(callback, results);
    }

    private List<V2TIMConversationOperationResult> addAll(String groupName, List<String> conversationIDList) {
        List<String> ids = conversationGroups.get(groupName);
        List<V2TIMConversationOperationResult> results = new ArrayList<>();
        for (String id : conversationIDList == null ? new ArrayList<String>() : conversationIDList) {
            V2TIMConversation conversation = conversations.get(id);
            if (conversation == null) {
                results.add(new V2TIMConversationOperationResult(id, V2TIMManager.ERR_INVALID_PARAMETERS, "no such conversation"));
                continue;
            }
            if (!ids.contains(id)) {
                ids.add(id);
                conversation.conversationGroupList.add(groupName);
            }
            results.add(new V2TIMConversationOperationResult(id, 0, null));
        }
        return results;
    }

    private List<V2TIMConversation> members(String groupName) {
        List<V2TIMConversation> list = new ArrayList<>();
        for (String id : conversationGroups.get(groupName)) {
            list.add(conversations.get(id));
        }
        return list;
    }

    private List<V2TIMConversation> changed(List<String> ids, List<V2TIMConversationOperationResult> results) {
        List<V2TIMConversation> list = new ArrayList<>();
        for (V2TIMConversationOperationResult result : results) {
            if (result.getResultCode() == 0) {
                list.add(conversations.get(result.getConversationID()));
            }
        }
        return list;
    }
}
