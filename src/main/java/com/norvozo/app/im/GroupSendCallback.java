/*
 * Starts sending a custom message to a group from the result of a group-info lookup. It builds a
 * custom message from customData and sends it to the group through ChatProvider with chat type 2.
 * GroupChatSendCallback and GroupTextSendCallback then read startChat, followUpText, groupId and
 * callback from this object, so these fields hold the whole request for the rest of the chain.
 * Lookup failures report code 0 with a message instead of an SDK code.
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

class GroupSendCallback implements V2TIMValueCallback<List<V2TIMGroupInfoResult>> {

    final boolean startChat;
    final GPCallbackData callback;
    final String errorMessage;
    final String customData;
    final String followUpText;
    final String groupId;

    GroupSendCallback(String customData, String followUpText, String groupId, boolean startChat, GPCallbackData callback, String errorMessage) {
        this.customData = customData;
        this.followUpText = followUpText;
        this.groupId = groupId;
        this.startChat = startChat;
        this.callback = callback;
        this.errorMessage = errorMessage;
    }

    @Override
    public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
        String kick = "";
        if (v2TIMGroupInfoResults != null && v2TIMGroupInfoResults.size() > 0) {
            V2TIMGroupInfoResult groupResult = v2TIMGroupInfoResults.get(0);
            // Only the first result is checked. A result code other than 0 or 10007 reports
            // errorMessage to callback.
            if (groupResult.getResultCode() == 0) {// 获取群资料成功

                V2TIMGroupInfo groupInfo = groupResult.getGroupInfo();

                // The second argument is left empty here. SendCustomMessageCallback instead
                // derives a title from customData for the same argument.
                TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(customData, "", null);
                ChatInfo chatInfo = new ChatInfo();
                // ChatInfo takes the group ID from the lookup result, while the later send and
                // chat-opening steps use the parent's groupId.
                chatInfo.setId(groupInfo.getGroupID());
                chatInfo.setChatName(groupInfo.getGroupName());
                chatInfo.setFaceUrl(groupInfo.getFaceUrl());
                chatInfo.setType(2);
                ChatProvider provider = new ChatProvider();
                provider.sendMessage(messageBean, chatInfo, new GroupChatSendCallback(this, groupInfo));
            } else if (groupResult.getResultCode() == 10007) {//没有加入该群的权限
                kick = "您没有加入该群权限";
                callback.onError(0, kick);
            } else {
                callback.onError(0, errorMessage);
            }
        } else {
            // kick is still empty on this branch, so a null or empty list always reports
            // errorMessage.
            String err = TextUtils.isEmpty(kick) ? errorMessage : kick;
            callback.onError(0, err);
        }
    }

    @Override
    public void onError(int code, String desc) {
        // The SDK error code is kept, but desc is replaced by a fixed send-failed message.
        callback.onError(code, "发送失败");
    }
}
