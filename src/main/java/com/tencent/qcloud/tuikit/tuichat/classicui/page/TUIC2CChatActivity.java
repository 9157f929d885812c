/*
 * Chat screen that reads a serialized ChatInfo from its intent, titles itself with the chat name,
 * and puts a ChatView in place as its whole content. If the chat is missing or has no ID, the
 * screen finishes before any view is made.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

/**
 * The chat screen. The intent carries the chat as CHAT_INFO; without one the screen closes.
 */
public class TUIC2CChatActivity extends BaseLightActivity {
    public static final String CHAT_INFO = "chatInfo";

    private ChatView chatView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra(CHAT_INFO);
        // Returning straight after finish() leaves chatView null, so getChatView returns null for
        // such a screen.
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            finish();
            return;
        }
        // Falls back to the ID when the name is null or empty.
        setTitle(TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName());
        chatView = new ChatView(this);
        setContentView(chatView);
        // Called after setContentView; this creates the presenter and starts loading messages.
        chatView.setChatInfo(chatInfo);
    }

    /**
     * Null when onCreate finished early for want of a chat.
     */
    public ChatView getChatView() {
        return chatView;
    }
}
