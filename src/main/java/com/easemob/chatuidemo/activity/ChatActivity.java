/*
 * onCreate reads the chat type and target from the Intent and builds a list and an input bar in
 * code. It then registers a message listener and fills the list from the conversation.
 * showMessages rebuilds the whole list each time it runs: on start, after a send, and when the
 * listener hears new messages. onDestroy removes the listener and clears the static instance only
 * if it still points to this screen.
 */
package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.easemob.chatuidemo.EMMessageSendHelper;
import com.easemob.chatuidemo.utils.EMClientUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.norvozo.app.R;

import java.util.List;

/**
 * The chat with a user (chatType 1, "userId") or a group (chatType 2, "groupId") over the
 * Hyphenate SDK: the conversation's messages and a text field to send. When the SDK has not
 * started, the screen says so.
 */
public class ChatActivity extends BaseActivity {
    /** The open chat screen, if any; group settings close it when the user leaves the group. */
    public static ChatActivity activityInstance;

    private String toChatId;
    private EMMessage.ChatType chatType;
    private ArrayAdapter<String> adapter;

    /**
     * The refresh is posted to the UI thread because it changes the adapter, whatever thread the
     * SDK calls back on.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            runOnUiThread(() -> showMessages());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityInstance = this;
        // Any chatType other than 2, including a missing extra (which defaults to 1), opens a
        // one-to-one chat.
        boolean group = getIntent().getIntExtra("chatType", 1) == 2;
        chatType = group ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat;
        toChatId = getIntent().getStringExtra(group ? "groupId" : "userId");
        String title = getIntent().getStringExtra(group ? "groupName" : "nickname");
        // The title falls back to the chat id, then to empty text; for example, a group with no
        // groupName shows its groupId.
        setTitleText(TextUtils.isEmpty(title) ? (toChatId == null ? "" : toChatId) : title);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        // Zero height with weight 1 lets the list take all the space left above the input bar.
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(this);
        EditText input = new EditText(this);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText(R.string.button_send);
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            // Blank or whitespace-only text is not sent, and nothing is sent while there is no
            // chat manager. When text is sent, it is the untrimmed text.
            if (TextUtils.isEmpty(text.trim()) || chatManager() == null) {
                return;
            }
            input.setText("");
            EMMessageSendHelper.sendText(this, toChatId, text, chatType);
            showMessages();
        });
        inputBar.addView(send);
        content.addView(inputBar);
        setContentLayout(content);

        // Without a target id there is no conversation to load, so the screen closes straight
        // away.
        if (TextUtils.isEmpty(toChatId)) {
            finish();
            return;
        }
        // This returns before the listener is added, so no incoming message triggers a refresh and
        // the list stays empty.
        if (chatManager() == null) {
            Toast.makeText(this, R.string.chat_service_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        chatManager().addMessageListener(messageListener);
        showMessages();
    }

    private EMChatManager chatManager() {
        return EMClientUtils.getInstance().chatManager();
    }

    private void showMessages() {
        // The true flag asks the SDK to create the conversation when none exists yet for this id
        // and type.
        EMConversation conversation = chatManager().getConversation(toChatId,
                EMConversation.msgType2ConversationType(toChatId, chatType), true);
        adapter.clear();
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                // Text bodies show their message, and any other body falls back to toString. Each
                // row reads as sender, colon, text.
                String text = message.getBody() instanceof EMTextMessageBody
                        ? ((EMTextMessageBody) message.getBody()).getMessage() : message.getBody().toString();
                adapter.add(message.getFrom() + ": " + text);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (chatManager() != null) {
            chatManager().removeMessageListener(messageListener);
        }
        // The field is cleared only when it still points here, so a newer chat screen opened
        // before this one is destroyed keeps its reference.
        if (activityInstance == this) {
            activityInstance = null;
        }
        super.onDestroy();
    }
}
