/*
 * Parses a custom live message's JSON payload into its data object and derives a bracketed-label
 * summary from its title. That summary serves as both the stored extra and the display string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomLiveMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomLiveMessageBean extends TUIMessageBean {

    /**
     * Null until a non-empty payload parses. The field is only assigned on success, so a later
     * failed parse keeps whatever an earlier call stored.
     */
    private CustomLiveMessage customMessage;

    public CustomLiveMessage getData() {
        return customMessage;
    }

    public String getText() {
        if (customMessage != null) {
            return "[直播] " + customMessage.title;
        }
        // Reached only when nothing parsed, so this returns the unsupported-message text written
        // by onProcessMessage, or whatever the extra held before processing.
        return getExtra();
    }

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        // When this message is quoted in a reply, the link-style quote bean is used, as in every
        // custom bean here.
        return CustomLinkReplyQuoteBean.class;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                customMessage = new Gson().fromJson(data, CustomLiveMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLiveMessage", "exception e = " + e);
            }
        }
        if (customMessage != null) {
            setExtra("[直播] " + customMessage.title);
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }
}
