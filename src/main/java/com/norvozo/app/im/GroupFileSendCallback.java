/*
 * Handles the result of a group-info lookup and, when the first result has code 0, sends a file
 * message to that group. The group's ID, name and face URL fill a new ChatInfo marked as a group
 * conversation, and ChatProvider sends the file message built from filePath. The send's outcome
 * goes to a GroupFileStartChatCallback that holds this instance and reads its fields, and every
 * failure on the way ends in callback.onError.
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

class GroupFileSendCallback implements V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
    final GPCallbackData callback;
    /**
     * Message given to callback.onError when the lookup returns no entries or a result code other
     * than 0 or 10007.
     */
    final String defaultError;
    final String filePath;
    final boolean openChat;
    final String chatId;

    /**
     * Argument order is filePath, openChat, chatId, callback, defaultError.
     */
    GroupFileSendCallback(String filePath, boolean openChat, String chatId, GPCallbackData callback, String defaultError) {
        this.filePath = filePath;
        this.openChat = openChat;
        this.chatId = chatId;
        this.callback = callback;
        this.defaultError = defaultError;
    }

    @Override
    public void onSuccess(List<V2TIMGroupInfoResult> result) {
        // Only the first entry of the list is inspected, and a null or empty list is reported as
        // an error with code 0.
        if (result == null || result.size() <= 0) {
            this.callback.onError(0, TextUtils.isEmpty("") ? this.defaultError : "");
        } else if (result.get(0).getResultCode() == 0) {
            final V2TIMGroupInfo groupInfo = result.get(0).getGroupInfo();
            TUIMessageBean message = ChatMessageBuilder.buildFileMessage(this.filePath);
            ChatInfo model = new ChatInfo();
            model.setId(groupInfo.getGroupID());
            model.setChatName(groupInfo.getGroupName());
            model.setFaceUrl(groupInfo.getFaceUrl());
            // 2: group conversation
            model.setType(2);
            // The send callback reads openChat, chatId and callback from this instance.
            new ChatProvider().sendMessage(message, model, new GroupFileStartChatCallback(this, groupInfo));
        } else if (result.get(0).getResultCode() == 10007) {
            // Result code 10007 is reported with error code 0 and a fixed message in place of
            // defaultError.
            this.callback.onError(0, "您没有加入该群权限");
        } else {
            // Any other result code is passed through as the error code, with defaultError as the
            // message.
            this.callback.onError(result.get(0).getResultCode(), this.defaultError);
        }
    }

    @Override
    public void onError(int code, String desc) {
        // A failed lookup keeps the SDK's error code but swaps its description for a fixed
        // message.
        this.callback.onError(code, "发送失败");
    }
}
