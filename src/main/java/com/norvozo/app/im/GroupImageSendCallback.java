/*
 * Handles the result of a group-info lookup and, when the first result has code 0, sends an image
 * message built from imagePath to that group. A new ChatInfo carries the group's ID, name and face
 * URL and is marked as a group conversation. ChatProvider sends the message with a
 * GroupStartChatCallback built from this instance and the group info, and each failed lookup goes
 * to callback.onError.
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

class GroupImageSendCallback implements V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
    final GPCallbackData callback;
    final String chatId;
    /**
     * Message used when the lookup gives no entries or a result code other than 0 or 10007.
     */
    final String defaultError;
    final String imagePath;
    final boolean openChat;

    /**
     * Argument order is imagePath, openChat, chatId, callback, defaultError.
     */
    GroupImageSendCallback(String imagePath, boolean openChat, String chatId, GPCallbackData callback, String defaultError) {
        this.imagePath = imagePath;
        this.openChat = openChat;
        this.chatId = chatId;
        this.callback = callback;
        this.defaultError = defaultError;
    }

    @Override
    public void onSuccess(List<V2TIMGroupInfoResult> result) {
        // Only the first entry counts, and a null or empty list becomes an error with code 0.
        if (result == null || result.size() <= 0) {
            this.callback.onError(0, TextUtils.isEmpty("") ? this.defaultError : "");
        } else if (result.get(0).getResultCode() == 0) {
            final V2TIMGroupInfo groupInfo = result.get(0).getGroupInfo();
            TUIMessageBean message = ChatMessageBuilder.buildImageMessage(this.imagePath);
            ChatInfo model = new ChatInfo();
            model.setId(groupInfo.getGroupID());
            model.setChatName(groupInfo.getGroupName());
            model.setFaceUrl(groupInfo.getFaceUrl());
            // 2: group conversation
            model.setType(2);
            // The send outcome is handled by a GroupStartChatCallback given this instance and the
            // group info.
            new ChatProvider().sendMessage(message, model, new GroupStartChatCallback(this, groupInfo));
        } else if (result.get(0).getResultCode() == 10007) {
            // Code 10007 is reported as error code 0 with a fixed message.
            this.callback.onError(0, "您没有加入该群权限");
        } else {
            // Other result codes pass through as the error code, with defaultError as the message.
            this.callback.onError(result.get(0).getResultCode(), this.defaultError);
        }
    }

    @Override
    public void onError(int code, String desc) {
        // The lookup's own description is dropped in favour of a fixed message, but its code is
        // kept.
        this.callback.onError(code, "发送失败");
    }
}
