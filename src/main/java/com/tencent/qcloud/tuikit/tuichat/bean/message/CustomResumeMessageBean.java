/*
 * Handles a custom resume message. onProcessMessage turns the JSON payload into resume data and
 * stores a summary built from the full name as the extra. getText and the display string recompute
 * that summary from the parsed data, and otherwise return the extra.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomResumeMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomResumeMessageBean extends TUIMessageBean {

    /**
     * Null when the payload was empty or unparsable. A successful parse is never cleared by a
     * later failed one.
     */
    private CustomResumeMessage customResumeMessage;

    public CustomResumeMessage getData() {
        return customResumeMessage;
    }

    public String getText() {
        if (customResumeMessage != null) {
            // For full_name "Li Wei", this gives the label, then "Li Wei", then the fixed suffix.
            // An absent name is concatenated as null.
            return "[简历] " + customResumeMessage.full_name + "的简历";
        }
        return getExtra();
    }

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        // Quoting in a reply uses the link-style quote bean.
        return CustomLinkReplyQuoteBean.class;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                customResumeMessage = new Gson().fromJson(data, CustomResumeMessage.class);
            } catch (Exception e) {
                // Errors are logged and swallowed so that processing continues.
                TUIChatLog.e("CustomResumeMessage", "exception e = " + e);
            }
        }
        if (customResumeMessage != null) {
            setExtra("[简历] " + customResumeMessage.full_name + "的简历");
        } else {
            // When nothing parsed, the unsupported-message resource becomes the extra.
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }
}
