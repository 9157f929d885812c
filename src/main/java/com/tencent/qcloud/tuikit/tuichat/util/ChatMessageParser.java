/*
 * Turns an IM SDK message into the chat bean that the list renders. Built-in element types map to
 * fixed bean classes; a custom message's bytes are read as JSON, its businessID is looked up in a
 * static table, and the class found is created by reflection. Every path ends with the SDK message
 * attached to the bean, and any case without a match, unreadable payloads included, becomes an
 * UnknownMessageBean.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomApplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCommunityMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCommunityTopicBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCompanyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomFriendAcountMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGreetingMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomJobMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLiveMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLivePreviewMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMainPageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomQuestionMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomResumeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSxhMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSystemFriendAccountTipMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSystemNoticeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSystemTipMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomUrlMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FileMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.UnknownMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the chat bean of an IM message: by element type, and for a custom message by the
 * businessID of its JSON payload.
 */
public class ChatMessageParser {
    /**
     * Filled once in the static block and only read afterwards; keys must match businessID
     * exactly, case included, and a new custom kind needs an entry here plus a public no-argument
     * constructor.
     */
    private static final Map<String, Class<? extends TUIMessageBean>> CUSTOM = new HashMap<>();

    static {
        CUSTOM.put("invite_apply", CustomApplyMessageBean.class);
        CUSTOM.put("community", CustomCommunityMessageBean.class);
        CUSTOM.put("topic", CustomCommunityTopicBean.class);
        CUSTOM.put("company", CustomCompanyMessageBean.class);
        CUSTOM.put("ffaccount", CustomFriendAcountMessageBean.class);
        CUSTOM.put("greeting", CustomGreetingMessageBean.class);
        CUSTOM.put("job", CustomJobMessageBean.class);
        CUSTOM.put("live", CustomLiveMessageBean.class);
        CUSTOM.put("live_preview", CustomLivePreviewMessageBean.class);
        CUSTOM.put("mainpage", CustomMainPageMessageBean.class);
        CUSTOM.put("question", CustomQuestionMessageBean.class);
        CUSTOM.put("resume", CustomResumeMessageBean.class);
        CUSTOM.put("sxh", CustomSxhMessageBean.class);
        CUSTOM.put("ffaccount_system", CustomSystemFriendAccountTipMessageBean.class);
        CUSTOM.put("system_notice", CustomSystemNoticeMessageBean.class);
        CUSTOM.put("system_tip", CustomSystemTipMessageBean.class);
        CUSTOM.put("url", CustomUrlMessageBean.class);
    }

    /**
     * Never returns null: any element type not listed below falls to UnknownMessageBean.
     */
    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        TUIMessageBean bean;
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                bean = new TextMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                bean = new ImageMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                bean = new VideoMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                bean = new FileMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                // E.g. a payload {"businessID":"job"} gives "job" and so a CustomJobMessageBean;
                // an id missing from the table, such as "poll", gives UnknownMessageBean.
                bean = customBean(businessID(message));
                break;
            default:
                bean = new UnknownMessageBean();
        }
        // Done once after the switch so that every branch, custom and unknown included, carries
        // the SDK message; ChatProvider reads it back through getV2TIMMessage when sending.
        bean.setV2TIMMessage(message);
        return bean;
    }

    private static TUIMessageBean customBean(String businessID) {
        // A null businessID and one missing from the table both end in UnknownMessageBean below.
        Class<? extends TUIMessageBean> type = businessID == null ? null : CUSTOM.get(businessID);
        if (type != null) {
            try {
                // Class.newInstance needs an accessible no-argument constructor; if it cannot be
                // used, the error is logged and the code falls through to UnknownMessageBean.
                return type.newInstance();
            } catch (ReflectiveOperationException e) {
                TUIChatLog.e("ChatMessageParser", "cannot make " + type + ": " + e);
            }
        }
        return new UnknownMessageBean();
    }

    /** The businessID of a custom message's JSON payload; null when there is none. */
    private static String businessID(V2TIMMessage message) {
        // A custom message without a custom element, or with empty data, has no businessID.
        byte[] data = message.getCustomElem() == null ? null : message.getCustomElem().getData();
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            // Bytes are decoded with the platform's default charset, which on Android is UTF-8.
            JsonElement json = JsonParser.parseString(new String(data));
            if (json.isJsonObject()) {
                // Only a top-level businessID counts; a number such as 7 is read as "7", while a
                // JSON null, array or object gives null.
                JsonElement id = ((JsonObject) json).get("businessID");
                return id != null && id.isJsonPrimitive() ? id.getAsString() : null;
            }
        } catch (RuntimeException e) {
            TUIChatLog.e("ChatMessageParser", "custom data is no JSON: " + e);
        }
        // Reached for valid JSON that is not an object, e.g. a bare string or an array, and after
        // a parse failure.
        return null;
    }
}
