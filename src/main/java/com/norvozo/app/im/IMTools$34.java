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

/**
 * Looks up a group, then sends a video message to it. Only the first result entry is inspected.
 */
class IMTools$34 implements V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
    final GPCallbackData val$callback;
    final long val$duration;
    final String val$coverPath;
    final String val$defaultError;
    final int val$height;
    final boolean val$openChat;
    final String val$source;
    final int val$width;
    final String val$videoPath;

    /**
     * Argument order matters: videoPath, coverPath, width, height, duration, openChat, source,
     * callback, defaultError.
     */
    IMTools$34(String str, String str2, int i, int i2, long j, boolean z, String str3, GPCallbackData gPCallbackData, String str4) {
        this.val$videoPath = str;
        this.val$coverPath = str2;
        this.val$width = i;
        this.val$height = i2;
        this.val$duration = j;
        this.val$openChat = z;
        this.val$source = str3;
        this.val$callback = gPCallbackData;
        this.val$defaultError = str4;
    }

    @Override
    public void onSuccess(List<V2TIMGroupInfoResult> result) {
        // A null or empty result reports code 0 with defaultError, because the empty-string check
        // always passes.
        if (result == null || result.size() <= 0) {
            this.val$callback.onError(0, TextUtils.isEmpty("") ? this.val$defaultError : "");
        } else if (result.get(0).getResultCode() == 0) {
            final V2TIMGroupInfo groupInfo = result.get(0).getGroupInfo();
            // Width, height and duration go to the message builder exactly as received, with no
            // range checks here.
            TUIMessageBean message = ChatMessageBuilder.buildVideoMessage(this.val$videoPath, this.val$coverPath, this.val$width, this.val$height, this.val$duration);
            ChatInfo model = new ChatInfo();
            model.setId(groupInfo.getGroupID());
            model.setChatName(groupInfo.getGroupName());
            model.setFaceUrl(groupInfo.getFaceUrl());
            // 2: group conversation
            model.setType(2);
            // The send callback reads openChat, source and callback through this instance, so
            // these fields must stay set for the send's lifetime.
            new ChatProvider().sendMessage(message, model, new IMTools$34$1(this, groupInfo));
        } else if (result.get(0).getResultCode() == 10007) {
            this.val$callback.onError(0, "您没有加入该群权限");
        } else {
            this.val$callback.onError(0, this.val$defaultError);
        }
    }

    @Override
    public void onError(int code, String desc) {
        // The SDK's description is replaced by a fixed failure text. The code is passed through.
        this.val$callback.onError(code, "发送失败");
    }
}
