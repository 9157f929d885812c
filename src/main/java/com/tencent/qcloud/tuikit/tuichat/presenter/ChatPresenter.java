/*
 * Holds the message list of one chat and keeps it in step with the IM SDK: loadMessages replaces
 * the list with the latest page, sendMessage appends each message once the SDK accepts it, and
 * both then tell a single listener. Set the listener before loading, since changes made while none
 * is set are not replayed.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one open chat, oldest first: the chat's latest messages, then what this screen
 * sends, each once the IM SDK has sent it.
 */
public class ChatPresenter {

    /** Told when the list of messages has changed. */
    public interface MessageListListener {
        void onMessagesChanged();
    }

    /**
     * Number of messages one loadMessages call fetches; older history beyond this page is not
     * fetched.
     */
    private static final int PAGE_SIZE = 50;

    private final ChatInfo chatInfo;
    private final ChatProvider provider = new ChatProvider();
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private MessageListListener listener;

    public ChatPresenter(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public List<TUIMessageBean> getMessages() {
        // Returns the live list itself, so a caller sees later loads and sends, and any change it
        // makes alters the presenter's own list.
        return messages;
    }

    public void setMessageListListener(MessageListListener listener) {
        this.listener = listener;
    }

    /** Loads the chat's latest messages. */
    public void loadMessages() {
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                // Clears before filling, so a repeated load drops messages appended by earlier
                // sends and keeps only what the SDK returned.
                messages.clear();
                // The returned page is walked from its end to reverse it, e.g. [m3, m2, m1] is
                // stored as [m1, m2, m3].
                for (int i = list.size() - 1; i >= 0; i--) {
                    messages.add(ChatMessageParser.parseMessage(list.get(i)));
                }
                notifyChanged();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        };
        if (TUIChatUtils.isGroupChat(chatInfo.getType())) {
            // A null last message asks the SDK for the page that starts at the newest message.
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), PAGE_SIZE, null, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE_SIZE, null, callback);
        }
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onMessagesChanged();
        }
    }

    /** Sends a message to this chat (the ID is the chat's); a failure is shown as a toast. */
    public void sendMessage(TUIMessageBean message, String id, boolean retry) {
        provider.sendMessage(message, chatInfo, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
                // Only a successful send adds the message, at the end; a failed one is only
                // toasted and never enters the list.
                messages.add(data);
                notifyChanged();
            }

            @Override
            public void onError(int errCode, String errMsg, TUIMessageBean data) {
                ToastUtil.toastShortMessage(errMsg);
            }
        });
    }
}
