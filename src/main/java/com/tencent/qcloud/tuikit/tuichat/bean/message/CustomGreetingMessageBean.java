/*
 * Parses a custom IM message into a CustomGreetingMessage and shows one of its two greeting texts,
 * chosen by the logged-in user's type. onProcessMessage caches the chosen text with setExtra, or
 * the unsupported-message text when parsing produced nothing; getText makes the same choice again
 * on each call, uses the cached extra only when no payload exists, and backs onGetDisplayString.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomGreetingMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomGreetingMessageBean extends TUIMessageBean {
    /**
     * Stays null until a parse succeeds, so callers of getData must handle null.
     */
    private CustomGreetingMessage customGreetingMessage;
    public CustomGreetingMessage getData() {
        return customGreetingMessage;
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
        String text = new String(data);
        // An empty decoded string skips Gson and leads straight to the unsupported-message text.
        if (!TextUtils.isEmpty(text)) {
            try{
                customGreetingMessage = new Gson().fromJson(text,CustomGreetingMessage.class);
            }catch (Exception e){
                // A parse error is only logged; the field keeps any value it held before.
                TUIChatLog.e("CustomGreetingMessage","exception e = "+e);
            }
        }

        if (customGreetingMessage != null) {
            // PERSONAL users get personal_show_msg; any other type, or a null user type, gets
            // company_show_msg. For example, a null type shows company_show_msg.
            setExtra((TUILogin.getMyUserType() != null && TUILogin.getMyUserType().equals(TUILogin.UserType.PERSONAL) ? customGreetingMessage.personal_show_msg : customGreetingMessage.company_show_msg));
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getText() {
        if (customGreetingMessage != null) {
            // Unlike the other message beans, no bracketed prefix is added; the greeting text is
            // returned as is.
            return (TUILogin.getMyUserType() != null && TUILogin.getMyUserType().equals(TUILogin.UserType.PERSONAL)) ? customGreetingMessage.personal_show_msg : customGreetingMessage.company_show_msg;
        } else {
            return getExtra();
        }
    }
}
