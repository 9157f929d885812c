/*
 * Parses a custom link message's JSON payload into its data and derives a bracketed-label summary
 * from its title. onProcessMessage stores that summary as the extra, and getText rebuilds it for
 * display. Without parsed data, getText returns the extra, which holds the unsupported-message
 * text.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomUrlMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomUrlMessageBean extends TUIMessageBean {

    /**
     * Null until a non-empty payload parses. It is never reset by a later failed parse.
     */
    private CustomUrlMessage customUrlMessage;

    public CustomUrlMessage getData() {
        return customUrlMessage;
    }

    public String getText() {
        if (customUrlMessage != null) {
            // For title "Guide", this gives the label, a space, then "Guide". A missing title is
            // concatenated as null.
            return "[链接] " + customUrlMessage.title;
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
        // An empty decoded payload skips Gson and leaves the field unchanged.
        if (!TextUtils.isEmpty(data)) {
            try {
                customUrlMessage = new Gson().fromJson(data, CustomUrlMessage.class);
            } catch (Exception e) {
                // Failures are logged only, so processing still reaches the extra assignment.
                TUIChatLog.e("CustomUrlMessage", "exception e = " + e);
            }
        }
        if (customUrlMessage != null) {
            setExtra("[链接] " + customUrlMessage.title);
        } else {
            // Either branch sets the extra, so the display always has a string from
            // onProcessMessage.
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }
}
