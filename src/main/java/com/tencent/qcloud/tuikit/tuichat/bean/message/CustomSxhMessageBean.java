/*
 * Parses a CustomSxhMessage from the custom element's JSON and derives a bracketed-label summary
 * from its title. That summary is stored as the extra in onProcessMessage and rebuilt by getText
 * for display. If the payload is empty or unparsable, both paths fall back to the
 * unsupported-message text.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSxhMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomSxhMessageBean extends TUIMessageBean {

    /**
     * Only a successful Gson parse writes this field.
     */
    private CustomSxhMessage customSxhMessage;

    public CustomSxhMessage getData() {
        return customSxhMessage;
    }

    public String getText() {
        if (customSxhMessage != null) {
            // For title "Autumn", this produces the label, a space, then "Autumn".
            return "[双选会] " + customSxhMessage.title;
        }
        // Reached only without parsed data, and returns the fallback extra.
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
        // Empty payloads skip parsing, so the field stays null.
        if (!TextUtils.isEmpty(data)) {
            try {
                customSxhMessage = new Gson().fromJson(data, CustomSxhMessage.class);
            } catch (Exception e) {
                // Logging replaces rethrowing, so a malformed payload cannot abort message
                // processing.
                TUIChatLog.e("CustomSxhMessage", "exception e = " + e);
            }
        }
        if (customSxhMessage != null) {
            setExtra("[双选会] " + customSxhMessage.title);
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }
}
