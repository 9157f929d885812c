/*
 * Parses a custom IM message into a CustomCompanyMessage and previews it as "[单位] " plus the
 * company name. onProcessMessage caches that preview with setExtra, or the unsupported-message
 * text when nothing parsed; getText recomputes from the payload and otherwise returns the cached
 * extra, and onGetDisplayString delegates to it.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomCompanyMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomCompanyMessageBean extends TUIMessageBean {
    private CustomCompanyMessage customCompanyMessage;

    public CustomCompanyMessage getData() {
        return customCompanyMessage;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLinkReplyQuoteBean.class;
    }

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        byte[] data = v2TIMMessage.getCustomElem().getData();
        // The bytes become a String in the platform default charset; an empty string skips parsing
        // entirely.
        String text = new String(data);
        if (!TextUtils.isEmpty(text)) {
            try{
                customCompanyMessage = new Gson().fromJson(text,CustomCompanyMessage.class);
            }catch (Exception e){
                // A parse failure is only logged, leaving the field at its earlier value, null on
                // a first call.
                TUIChatLog.e("CustomCompanyMessage","exception e = "+e);
            }
        }

        if (customCompanyMessage != null) {
            // For example, company_name "X" gives "[单位] X"; a missing name gives only the prefix.
            setExtra("[单位] " + customCompanyMessage.company_name);
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getText() {
        if (customCompanyMessage != null) {
            return "[单位] " + customCompanyMessage.company_name;
        } else {
            return getExtra();
        }
    }
}
