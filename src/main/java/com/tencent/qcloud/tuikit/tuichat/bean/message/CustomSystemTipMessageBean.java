/*
 * Parses a custom system tip from the message's JSON payload and uses its personal_show_msg field,
 * unlabelled, as both the extra and the display text. getText prefers the parsed field. Without
 * parsed data, it returns the extra that onProcessMessage set to the unsupported-message resource.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSystemTipMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomSystemTipMessageBean extends TUIMessageBean {

    /**
     * Assigned only on a successful Gson parse, so it stays null for empty or malformed payloads.
     */
    private CustomSystemTipMessage customSystemTipMessage;

    public CustomSystemTipMessage getData() {
        return customSystemTipMessage;
    }

    public String getText() {
        if (customSystemTipMessage != null) {
            // Returned directly. If personal_show_msg is absent from the JSON, this is null.
            return customSystemTipMessage.personal_show_msg;
        }
        // Fallback path, taken only when nothing parsed.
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
        // Gson runs only on a non-empty decoded string.
        if (!TextUtils.isEmpty(data)) {
            try {
                customSystemTipMessage = new Gson().fromJson(data, CustomSystemTipMessage.class);
            } catch (Exception e) {
                // The exception is logged and not rethrown, so the fallback below still applies.
                TUIChatLog.e("customSystemTipMessage", "exception e = " + e);
            }
        }
        if (customSystemTipMessage != null) {
            setExtra(customSystemTipMessage.personal_show_msg);
        } else {
            // This fallback covers both empty and unparsable payloads.
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }
}
