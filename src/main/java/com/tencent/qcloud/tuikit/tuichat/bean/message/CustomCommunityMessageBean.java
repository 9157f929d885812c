/*
 * Parses a custom IM message into a CustomCommunityMessage and previews it as the prefix "[动态] "
 * plus its title. onProcessMessage parses the payload and caches that text with setExtra; getText
 * recomputes it from the payload and uses the cached extra only when no payload was parsed, and
 * onGetDisplayString returns getText.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomCommunityMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomCommunityMessageBean extends TUIMessageBean {
    private CustomCommunityMessage customCommunityMessage;

    public CustomCommunityMessage getData() {
        return customCommunityMessage;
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
        // An empty payload string skips Gson and leaves the field null, so the unsupported-message
        // text gets cached.
        if (!TextUtils.isEmpty(text)) {
            try{
                customCommunityMessage = new Gson().fromJson(text,CustomCommunityMessage.class);
            }catch (Exception e){
                // Parse failures are only logged; the field then keeps any earlier value.
                TUIChatLog.e("CustomCommunityMessage","exception e = "+e);
            }
        }

        if (customCommunityMessage != null) {
            // A title missing from the JSON stays empty, giving just "[动态] ".
            setExtra("[动态] " + customCommunityMessage.title);
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getText() {
        if (customCommunityMessage != null) {
            return "[动态] " + customCommunityMessage.title;
        } else {
            return getExtra();
        }
    }
}
