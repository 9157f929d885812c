/*
 * Handles a custom system notice that carries display text and a URL. onProcessMessage parses the
 * JSON payload with Gson and stores the notice text as the extra. getText and getUrl read from the
 * parsed notice, and unlike the other beans no getData accessor exposes it. When parsing yields
 * nothing, getText returns the unsupported-message extra and getUrl returns an empty string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSystemNoticeMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomSystemNoticeMessageBean extends TUIMessageBean {

    /**
     * Stays null for an empty or unparsable payload, which selects the fallbacks in both getters.
     */
    private CustomSystemNoticeMessage customSystemNoticeMessage;

    public String getText() {
        if (customSystemNoticeMessage != null) {
            return customSystemNoticeMessage.text;
        }
        return getExtra();
    }

    public String getUrl() {
        if (customSystemNoticeMessage != null) {
            // If the JSON omits url, Gson leaves it null and null is returned here, not the empty
            // string.
            return customSystemNoticeMessage.url;
        }
        // The empty string, rather than null, is returned only when no notice was parsed.
        return "";
    }

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLinkReplyQuoteBean.class;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                customSystemNoticeMessage = new Gson().fromJson(data, CustomSystemNoticeMessage.class);
            } catch (Exception e) {
                // Errors are logged and swallowed so that the extra is still set.
                TUIChatLog.e("CustomSystemNoticeMessage", "exception e = " + e);
            }
        }
        if (customSystemNoticeMessage != null) {
            setExtra(customSystemNoticeMessage.text);
        } else {
            // The generic unsupported-message text comes from app resources.
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }
}
