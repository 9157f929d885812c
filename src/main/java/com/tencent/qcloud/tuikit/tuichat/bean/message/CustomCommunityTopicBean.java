/*
 * Parses a custom IM message into a CustomCommunityTopic and previews it as "[话题] " followed by
 * the topic name. onProcessMessage parses and caches that text through setExtra; getText
 * recomputes it from the payload, falls back to the cached extra when nothing was parsed, and
 * backs onGetDisplayString.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomCommunityTopic;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomCommunityTopicBean extends TUIMessageBean {
    private CustomCommunityTopic customCommunityTopic;
    
    public CustomCommunityTopic getData() {
        return customCommunityTopic;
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
        // The payload bytes are decoded with the platform default charset; an empty result skips
        // Gson, leaving the field null.
        if (!TextUtils.isEmpty(text)) {
            try{
                customCommunityTopic = new Gson().fromJson(text,CustomCommunityTopic.class);
            }catch (Exception e){
                // A JSON error is only logged, so the field keeps whatever it held before.
                TUIChatLog.e("CustomCommunityTopic","exception e = "+e);
            }
        }

        if (customCommunityTopic != null) {
            // For example, topicName "Travel" gives "[话题] Travel"; a missing topicName leaves just
            // the prefix.
            setExtra("[话题] " + customCommunityTopic.topicName);
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getText() {
        if (customCommunityTopic != null) {
            return "[话题] " + customCommunityTopic.topicName;
        } else {
            return getExtra();
        }
    }
}
