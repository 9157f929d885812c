package com.norvozo.app.im;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils;

/**
 * Completes a file send to a group. It optionally opens the group chat, then reports the group
 * back to the caller.
 */
class IMTools$7$1 extends IUIKitCallback<TUIMessageBean> {
    final IMTools$7 this$0;
    final V2TIMGroupInfo val$groupInfo;

    IMTools$7$1(IMTools$7 outer, V2TIMGroupInfo v2TIMGroupInfo) {
        this.this$0 = outer;
        this.val$groupInfo = v2TIMGroupInfo;
    }

    @Override
    public void onSuccess(TUIMessageBean data) {
        super.onSuccess(data);
        // The chat is opened before the caller is notified. callback.onSuccess runs whether or not
        // openChat is set.
        if (this.this$0.val$openChat) {
            // 2: group conversation
            ContactStartChatUtils.startChatActivity(this.this$0.val$source, 2, this.val$groupInfo.getGroupName(), this.val$groupInfo.getGroupType());
        }
        this.this$0.val$callback.onSuccess(this.val$groupInfo);
    }

    @Override
    public void onError(int errCode, String desc, TUIMessageBean data) {
        // Both error overloads run the base handling first, then forward the SDK code and
        // description unchanged.
        super.onError(errCode, desc, data);
        this.this$0.val$callback.onError(errCode, desc);
    }

    @Override
    public void onError(String module, int errCode, String desc) {
        super.onError(module, errCode, desc);
        this.this$0.val$callback.onError(errCode, desc);
    }
}
