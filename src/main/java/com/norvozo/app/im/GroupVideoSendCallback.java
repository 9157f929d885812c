/*
 * Handles the result of a group-info lookup and, when the first result has code 0, sends a video
 * message to that group. The message is built from the stored video path, cover path, width,
 * height and duration, and the target is a new ChatInfo with the group's ID, name and face URL,
 * marked as a group conversation. The send outcome goes to a GroupVideoStartChatCallback holding
 * this instance, which may open the chat and reports the result. Every failed lookup goes to
 * callback.onError.
 */
package com.norvozo.app.im;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tool.common.entity.interfaces.GPCallbackData;

import java.util.List;

class GroupVideoSendCallback implements V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
    final GPCallbackData callback;
    /**
     * Passed unchanged to buildVideoMessage together with width and height; nothing here checks
     * the values.
     */
    final long duration;
    final String coverPath;
    /**
     * Message used for an empty lookup result and for any result code other than 0 or 10007.
     */
    final String defaultError;
    final int height;
    final boolean openChat;
    final String chatId;
    final int width;
    final String videoPath;

    /**
     * Argument order matters: videoPath, coverPath, width, height, duration, openChat, chatId,
     * callback, defaultError.
     */
    GroupVideoSendCallback(String videoPath, String coverPath, int width, int height, long duration, boolean openChat, String chatId, GPCallbackData callback, String defaultError) {
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.openChat = openChat;
        this.chatId = chatId;
        this.callback = callback;
        this.defaultError = defaultError;
    }

    @Override
    public void onSuccess(List<V2TIMGroupInfoResult> result) {
        // Only the first entry is read, and a null or empty list is reported with error code 0.
        if (result == null || result.size() <= 0) {
            this.callback.onError(0, TextUtils.isEmpty("") ? this.defaultError : "");
        } else if (result.get(0).getResultCode() == 0) {
            final V2TIMGroupInfo groupInfo = result.get(0).getGroupInfo();
            // The cover path, dimensions and duration are passed as stored, with no checks in this
            // class.
            TUIMessageBean message = ChatMessageBuilder.buildVideoMessage(this.videoPath, this.coverPath, this.width, this.height, this.duration);
            ChatInfo model = new ChatInfo();
            model.setId(groupInfo.getGroupID());
            model.setChatName(groupInfo.getGroupName());
            model.setFaceUrl(groupInfo.getFaceUrl());
            // 2: group conversation
            model.setType(2);
            // The send callback reads openChat, chatId and callback through this instance, so
            // these fields must stay set for the send's lifetime.
            new ChatProvider().sendMessage(message, model, new GroupVideoStartChatCallback(this, groupInfo));
        } else if (result.get(0).getResultCode() == 10007) {
            // Code 10007 is reported as error code 0 with a fixed message.
            this.callback.onError(0, "您没有加入该群权限");
        } else {
            // Other result codes are reported with error code 0 and defaultError, so the caller
            // does not receive the lookup's own code here.
            this.callback.onError(0, this.defaultError);
        }
    }

    @Override
    public void onError(int code, String desc) {
        // A failed lookup keeps its error code but its description is replaced by a fixed message.
        this.callback.onError(code, "发送失败");
    }
}
