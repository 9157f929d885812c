/*
 * Parses a custom IM message into a CustomFriendAcountMessage and previews it as "[亲友号] " plus the
 * title meant for the current user. onProcessMessage caches that text with setExtra, or the
 * unsupported-message text if parsing produced nothing; getText recomputes the title choice on
 * each call and falls back to the cached extra, and onGetDisplayString returns it.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomFriendAcountMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomFriendAcountMessageBean extends TUIMessageBean {

    private CustomFriendAcountMessage customMessage;

    public CustomFriendAcountMessage getData() {
        return customMessage;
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
        // The bytes are decoded with the platform default charset; an empty payload skips Gson and
        // leads to the fallback text.
        byte[] data = v2TIMMessage.getCustomElem().getData();
        String text = new String(data);
        if (!TextUtils.isEmpty(text)) {
            try{
                customMessage = new Gson().fromJson(text,CustomFriendAcountMessage.class);
            }catch (Exception e){
                // Bad JSON is only logged; the field keeps its earlier value.
                TUIChatLog.e("CustomFriendAcountMessage","exception e = "+e);
            }
        }

        if (customMessage != null) {
            // The logged-in user id is compared with fromUser: if user "u1" is fromUser, the
            // preview is "[亲友号] " plus fromTitle; any other user sees toTitle.
            setExtra("[亲友号] " + (TUILogin.getUserId().equals(customMessage.fromUser) ? customMessage.fromTitle : customMessage.toTitle));
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getText() {
        if (customMessage != null) {
            // The same choice is recomputed on every call, so it follows whoever is logged in at
            // that moment.
            return "[亲友号] " + (TUILogin.getUserId().equals(customMessage.fromUser) ? customMessage.fromTitle : customMessage.toTitle);
        } else {
            return getExtra();
        }
    }
}
