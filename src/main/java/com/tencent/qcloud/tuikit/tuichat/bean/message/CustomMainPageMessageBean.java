/*
 * Reads a custom main-page message. Its JSON payload is parsed by Gson into the page data, and a
 * bracketed label plus the page title becomes the stored extra. The same text is returned by
 * getText and onGetDisplayString. If parsing produced nothing, those methods return the extra,
 * which then holds the unsupported-message text.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomMainPageMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomMainPageMessageBean extends TUIMessageBean {

    /**
     * Null means no usable payload has been parsed yet.
     */
    private CustomMainPageMessage customMainPageMessage;

    public CustomMainPageMessage getData() {
        return customMainPageMessage;
    }

    public String getText() {
        if (customMainPageMessage != null) {
            // For title "Home", this yields the label, a space, then "Home". A missing title
            // appears as null.
            return "[主页] " + customMainPageMessage.title;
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
        // Gson is only invoked for a non-empty decoded string.
        if (!TextUtils.isEmpty(data)) {
            try {
                customMainPageMessage = new Gson().fromJson(data, CustomMainPageMessage.class);
            } catch (Exception e) {
                // Parse errors are logged and swallowed so that the extra is still set below.
                TUIChatLog.e("CustomMainPageMessage", "exception e = " + e);
            }
        }
        if (customMainPageMessage != null) {
            setExtra("[主页] " + customMainPageMessage.title);
        } else {
            // The generic unsupported-message resource covers both an empty and an unparsable
            // payload.
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }
}
