/*
 * Sends a custom-data message into a group and reports success with the group ID rather than with
 * the sent message.
 */
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;

/**
 * Contact kit actions.
 */
public class ContactPresenter {

    /** Posts a tips message (custom JSON data) into a group; the callback gets the group ID. */
    public void sendGroupTipsMessage(String groupId, String data, IUIKitCallback<String> callback) {
        // The string is encoded with the platform default charset; a null data string throws here
        // before anything is sent.
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(), null, null);
        // A null receiver together with a group ID makes this a group message.
        V2TIMManager.getMessageManager().sendMessage(message, null, groupId, V2TIMMessage.V2TIM_PRIORITY_DEFAULT,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        // Only the group ID is returned, so callers that need the sent message
                        // cannot get it from here.
                        callback.onSuccess(groupId);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // The error carries this class name as its module tag.
                        callback.onError("ContactPresenter", code, desc);
                    }
                });
    }
}
