/*
 * Starts sending a custom message to one user from the result of a user-info lookup. It takes the
 * first user, derives a display title from customData's businessID, and sends the message to that
 * user through ChatProvider with chat type 1. CustomMessageSendCallback and CustomTextSendCallback
 * read startChat, followUpText and callback from this object to finish the chain.
 */
package com.norvozo.app.im;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tool.common.entity.interfaces.GPCallbackData;
import com.tool.common.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SendCustomMessageCallback implements V2TIMValueCallback<List<V2TIMUserFullInfo>> {
    final boolean startChat;
    final GPCallbackData callback;
    final String errorMessage;
    final String customData;
    final String followUpText;

    SendCustomMessageCallback(String customData, String followUpText, boolean startChat, GPCallbackData callback, String errorMessage) {
        this.customData = customData;
        this.followUpText = followUpText;
        this.startChat = startChat;
        this.callback = callback;
        this.errorMessage = errorMessage;
    }

    @Override
    public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
        // On a null or empty list nothing is sent and callback is not called. Entries after the
        // first are ignored.
        if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() > 0) {
            V2TIMUserFullInfo userFullInfo = v2TIMUserFullInfos.get(0);
            Gson gson = new GsonBuilder()
                    .disableHtmlEscaping()
                    .create();
            String title = "";
            // Any exception while parsing or casting is caught and ignored, and the message is
            // still sent. Examples are customData that is not JSON, or a businessID that is not a
            // string. If the error happens before a title is assigned, the title stays empty.
            try {
                Map theMap = new HashMap();
                // The new HashMap only supplies the class for Gson. The parsed raw map replaces
                // it.
                theMap = gson.fromJson(customData, theMap.getClass());
                // The title is a bracketed tag plus one field chosen by businessID. Example:
                // businessID live with title Q&A gives [直播]Q&A. An unknown or absent businessID
                // leaves the title empty. An absent field is concatenated as the text null.
                if (theMap.containsKey("businessID")) {
                    if (((String) theMap.get("businessID")).equals("job")) {
                        title = "[职位]" + (String) theMap.get("job_title");
                    } else if (((String) theMap.get("businessID")).equals("company")) {
                        title = "[单位]" + (String) theMap.get("company_name");
                    } else if (((String) theMap.get("businessID")).equals("sxh")) {
                        title = "[双选会]" + (String) theMap.get("title");
                    } else if (((String) theMap.get("businessID")).equals("resume")) {
                        title = "[简历]" + (String) theMap.get("full_name") + "的简历";
                    } else if (((String) theMap.get("businessID")).equals("invite_apply")) {
                        title = "[招聘]" + (String) theMap.get("job_name") + "岗位邀请您投递";
                    } else if (((String) theMap.get("businessID")).equals("community")) {
                        title = "[动态]" + (String) theMap.get("title");
                    } else if (((String) theMap.get("businessID")).equals("live_preview")) {
                        title = "[直播预告]" + (String) theMap.get("title");
                    } else if (((String) theMap.get("businessID")).equals("live")) {
                        title = "[直播]" + (String) theMap.get("title");
                    }
                }
            } catch (Exception e) {

            }
            // The derived title is passed as the second argument. The group path passes an empty
            // string there.
            TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(customData, title, null);
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setId(userFullInfo.getUserID());
            chatInfo.setChatName(userFullInfo.getNickName());
            chatInfo.setFaceUrl(userFullInfo.getFaceUrl());
            chatInfo.setType(1);
            ChatProvider provider = new ChatProvider();
            provider.sendMessage(messageBean, chatInfo, new CustomMessageSendCallback(this, userFullInfo));
        }
    }

    @Override
    public void onError(int code, String desc) {
        Log.v("norvozo log im", "code:" + code + "   desc:" + desc);
        // The user sees errorMessage in a toast, while callback still gets the SDK's code and
        // desc.
        ToastUtils.show(errorMessage);
        callback.onError(code, desc);
    }
}
