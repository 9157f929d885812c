/*
 * Parses a custom question message's JSON into its data object and uses the question text, without
 * any prefix label, as both the stored extra and the display string. When no data parsed, the
 * unsupported-message text stored as extra is shown instead.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomQuestionMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomQuestionMessageBean extends TUIMessageBean {

    /**
     * Assigned only when Gson returns a result. It stays null for empty or malformed payloads.
     */
    private CustomQuestionMessage customQuestionMessage;

    public CustomQuestionMessage getData() {
        return customQuestionMessage;
    }

    public String getText() {

        if (customQuestionMessage != null) {
            // Returned as-is with no label. If the JSON lacks a question field, Gson leaves it
            // null and that null is returned.
            return customQuestionMessage.question;
        }
        // Fallback path, which returns the extra set in onProcessMessage.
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
        // Decoding uses the platform default charset, and an empty result is not parsed.
        if (!TextUtils.isEmpty(data)) {
            try {
                customQuestionMessage = new Gson().fromJson(data, CustomQuestionMessage.class);
            } catch (Exception e) {
                // The exception is logged only, so the branch below still sets the extra.
                TUIChatLog.e("CustomQuestionMessage", "exception e = " + e);
            }
        }
        if (customQuestionMessage != null) {
            setExtra(customQuestionMessage.question);
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }
}
