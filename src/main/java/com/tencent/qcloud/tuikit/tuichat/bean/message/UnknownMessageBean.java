package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * A message of a kind this app does not show; it stands as the "not supported" text.
 */
public class UnknownMessageBean extends TUIMessageBean {

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
    }

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }
}
