// Stand-in for the Tencent IM SDK v2 API (com.tencent.imsdk.v2), which no registry serves in the
// version the app calls. It keeps users, conversations, groups and messages of this process in
// memory and reports through the callbacks and listeners; there is no IM server behind it.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.List;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    private final V2TIMReceiveMessageOptInfo allReceiveMessageOpt = new V2TIMReceiveMessageOptInfo();

    /** How all messages are received; a do-not-disturb span starts at the given time and lasts duration seconds. */
    public void setAllReceiveMessageOpt(int opt, int startHour, int startMinute, int startSecond, long duration,
                                        V2TIMCallback callback) {
        if (!V2TIMManager.getInstance().isLoggedIn()) {
            V2TIMManager.done(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        allReceiveMessageOpt.allReceiveMessageOpt = opt;
        allReceiveMessageOpt.startHour = startHour;
        allReceiveMessageOpt.startMinute = startMinute;
        allReceiveMessageOpt.startSecond = startSecond;
        allReceiveMessageOpt.duration = duration;
        // The option is only stored and read back here; nothing in this stub mutes or holds back
        // messages by it, as the SDK does.
        V2TIMManager.done(callback, 0, null);
    }

    public void getAllReceiveMessageOpt(V2TIMValueCallback<V2TIMReceiveMessageOptInfo> callback) {
        if (!V2TIMManager.getInstance().isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMReceiveMessageOptInfo info = new V2TIMReceiveMessageOptInfo();
        info.allReceiveMessageOpt = allReceiveMessageOpt.allReceiveMessageOpt;
        info.startHour = allReceiveMessageOpt.startHour;
        info.startMinute = allReceiveMessageOpt.startMinute;
        info.startSecond = allReceiveMessageOpt.startSecond;
        info.duration = allReceiveMessageOpt.duration;
        V2TIMManager.succeed(callback, info);
    }

    public V2TIMMessage createTextMessage(String text) {
        return V2TIMMessage.text(text);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        return V2TIMMessage.custom(data, description, extension == null ? null : new String(extension));
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        // Only the path is kept here and no image element is attached, unlike the SDK, whose image
        // message carries an image element built from the file.
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        message.path = imagePath;
        return message;
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        // The type and duration arguments are ignored here, while the SDK keeps them in the
        // message's video element.
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        message.path = videoFilePath;
        message.snapshotPath = snapshotPath;
        return message;
    }

    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        // The file name is ignored here, while the SDK keeps it in the message's file element.
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_FILE);
        message.path = filePath;
        return message;
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMConversation.V2TIM_C2C, userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMConversation.V2TIM_GROUP, groupID, count, lastMsg, callback);
    }

    private void history(int type, String id, int count, V2TIMMessage lastMsg,
                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (!V2TIMManager.getInstance().isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMManager.succeed(callback, V2TIMConversationManager.INSTANCE.history(type, id, count, lastMsg));
    }

    /**
     * Delivers a message to a user (receiver) or to a group (groupID): the message becomes the
     * last one of that conversation. A group message needs the group and its membership.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        int error = 0;
        String desc = null;
        if (!manager.isLoggedIn()) {
            error = V2TIMManager.ERR_SDK_NOT_LOGGED_IN;
            desc = "not logged in";
        } else if (TextUtils.isEmpty(receiver) == TextUtils.isEmpty(groupID)) {
            error = V2TIMManager.ERR_INVALID_PARAMETERS;
            desc = "give either a receiver or a group";
        } else if (!TextUtils.isEmpty(groupID) && !manager.groups.containsKey(groupID)) {
            error = V2TIMManager.ERR_GROUP_NOT_FOUND;
            desc = "group not found";
        } else if (!TextUtils.isEmpty(groupID) && !manager.joinedGroups.contains(groupID)) {
            error = V2TIMManager.ERR_NOT_GROUP_MEMBER;
            desc = "not a member of the group";
        }
        if (error != 0) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            V2TIMManager.fail(callback, error, desc);
            return message.getMsgID();
        }
        V2TIMUserFullInfo self = manager.profile(manager.getLoginUser());
        message.sender = self.userID;
        message.nickName = self.nickName;
        message.faceUrl = self.faceUrl;
        message.userID = receiver;
        message.groupID = groupID;
        // The priority argument is not used here, while the SDK takes it into account for group
        // messages.
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        V2TIMConversationManager.INSTANCE.onMessage(message);
        V2TIMManager.succeed(callback, message);
        return message.getMsgID();
    }
}
