/*
 * Parses a custom friend-account tip from the message's JSON payload. Its title, with no prefix
 * label, is stored as the extra and returned for display. If the payload is empty or unparsable,
 * the unsupported-message resource is stored and shown instead.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSystemFriendAccountTipMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomSystemFriendAccountTipMessageBean extends TUIMessageBean {

    /**
     * Null until a non-empty payload parses successfully. A failed reparse leaves any earlier
     * value in place.
     */
    private CustomSystemFriendAccountTipMessage customMessage;

    public CustomSystemFriendAccountTipMessage getData() {
        return customMessage;
    }

    public String getText() {
        if (customMessage != null) {
            // Returned without a label. A title missing from the JSON comes back as null.
            return customMessage.title;
        }
        // Fallback when nothing parsed, returning the extra written by onProcessMessage.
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
        // The default-charset decode may be empty, in which case Gson is not called.
        if (!TextUtils.isEmpty(data)) {
            try {
                customMessage = new Gson().fromJson(data, CustomSystemFriendAccountTipMessage.class);
            } catch (Exception e) {
                // Parse failures are logged and swallowed so that the extra is still assigned.
                TUIChatLog.e("CustomSystemFriendAccountTipMessage", "exception e = " + e);
            }
        }
        if (customMessage != null) {
            setExtra(customMessage.title);
        } else {
            // This covers both empty and unparsable payloads.
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }
}
