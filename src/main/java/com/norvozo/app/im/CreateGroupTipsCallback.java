/*
 * Finishes group creation. The tip message's outcome is ignored: either way the parent's callback
 * receives the parent's groupInfo, so a failed tip never turns a created group into an error.
 */
package com.norvozo.app.im;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;

class CreateGroupTipsCallback extends IUIKitCallback<String> {
    final CreateGroupCallback parent;

    CreateGroupTipsCallback(CreateGroupCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onError(String module, int code, String desc) {
        parent.callback.onSuccess(this.parent.groupInfo);
    }

    @Override
    public void onSuccess(String data) {
        parent.callback.onSuccess(this.parent.groupInfo);
    }
}
