/*
 * Handles a custom live-preview message. onProcessMessage decodes its JSON payload into the
 * preview data and saves a labelled title as the extra. getText, which also backs
 * onGetDisplayString, prefers that parsed title and otherwise returns the extra.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomLivePreviewMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomLivePreviewMessageBean extends TUIMessageBean {

    /**
     * Holds the parsed preview. It is only written by a successful Gson parse.
     */
    private CustomLivePreviewMessage customMessage;

    public CustomLivePreviewMessage getData() {
        return customMessage;
    }

    public String getText() {
        if (customMessage != null) {
            // For title "Spring launch", the result is the bracketed label, a space, then "Spring
            // launch".
            return "[直播预告] " + customMessage.title;
        }
        return getExtra();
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
        // An empty payload skips Gson entirely, leaving the field as it was.
        if (!TextUtils.isEmpty(data)) {
            try {
                customMessage = new Gson().fromJson(data, CustomLivePreviewMessage.class);
            } catch (Exception e) {
                // The exception is logged rather than rethrown, so a bad payload degrades to the
                // unsupported text.
                TUIChatLog.e("CustomLivePreviewMessage", "exception e = " + e);
            }
        }
        if (customMessage != null) {
            setExtra("[直播预告] " + customMessage.title);
        } else {
            // Fallback text comes from the app context's string resources.
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }
}
