/*
 * Converts a custom job message into a one-line chat summary. onProcessMessage parses the custom
 * element's JSON payload with Gson into the job data and stores a summary as the extra. getText
 * and onGetDisplayString rebuild that summary from the parsed data, or fall back to the stored
 * extra.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomJobMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomJobMessageBean extends TUIMessageBean {

    /**
     * This stays null when the payload is empty or fails to parse, and that null is what sends
     * getText to the extra fallback.
     */
    private CustomJobMessage customJobMessage;

    public CustomJobMessage getData() {
        return customJobMessage;
    }

    public String getText() {
        if (customJobMessage != null) {
            // For job_title "Engineer" and company_name "Acme", this yields the bracketed label,
            // then "Engineer-Acme". A field that is absent from the JSON is concatenated as the
            // text null.
            return "[职位] " + customJobMessage.job_title + "-" + customJobMessage.company_name;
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
        // The bytes are decoded with the platform default charset.
        String data = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                customJobMessage = new Gson().fromJson(data, CustomJobMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomJobMessage", "exception e = " + e);
            }
        }
        if (customJobMessage != null) {
            setExtra("[职位] " + customJobMessage.job_title + "-" + customJobMessage.company_name);
        } else {
            // When nothing parsed, the generic unsupported-message resource is stored, so either
            // branch sets the extra.
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }
}
