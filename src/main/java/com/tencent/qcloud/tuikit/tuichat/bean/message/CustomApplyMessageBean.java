/*
 * Parses a custom IM message into a CustomApplyMessage and builds its one-line preview.
 * onProcessMessage decodes the payload with Gson and caches the preview through setExtra; getText
 * rebuilds it from the payload or falls back to that cached extra, and onGetDisplayString returns
 * getText.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomApplyMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomApplyMessageBean extends TUIMessageBean {

    private CustomApplyMessage customApplyMessage;

    public CustomApplyMessage getData() {
        return customApplyMessage;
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
        // The bytes become a String in the platform default charset; an empty payload skips
        // parsing and ends in the unsupported-message text below.
        byte[] data = v2TIMMessage.getCustomElem().getData();
        String text = new String(data);
        if (!TextUtils.isEmpty(text)) {
            try{
                customApplyMessage = new Gson().fromJson(text,CustomApplyMessage.class);
            }catch (Exception e){
                // Malformed JSON is only logged, so the field keeps its earlier value, null on a
                // first call.
                TUIChatLog.e("CustomApplyMessage","exception e = "+e);
            }
        }

        if (customApplyMessage != null) {
            // COMPANY users get invite_show_msg; any other type, null included, gets
            // receive_show_msg. For example, a COMPANY user with invite_show_msg "Hi" sees "[招聘]
            // Hi".
            setExtra("[招聘] " + (TUILogin.getMyUserType() !=null && TUILogin.getMyUserType().equals(TUILogin.UserType.COMPANY) ? customApplyMessage.invite_show_msg : customApplyMessage.receive_show_msg));
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getText() {
        if (customApplyMessage != null) {
            return "[招聘] " + (TUILogin.getMyUserType() !=null && TUILogin.getMyUserType().equals(TUILogin.UserType.COMPANY) ? customApplyMessage.invite_show_msg : customApplyMessage.receive_show_msg);
        } else {
            return getExtra();
        }
    }
}
