package com.norvozo.app.fragment;

import android.text.TextUtils;

import com.easemob.chatuidemo.utils.EMClientUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMMessage;
import com.norvozo.app.beans.LiveChatRoomMsgList;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * The chat of a live room that a viewer watches (LiveDetailActivity): type 4 the chat tab, type 5
 * the chat over the full-screen video. The host hands it the room's messages; what the user says
 * goes to the room's chat room as a text message whose "data" attribute holds the message as JSON,
 * shows here and goes to the message listener. Video rooms load the room's past chat.
 */
public class ChatFragment extends InputListFragment<LiveChatRoomMsgList> {

    /** A message this page sent. */
    public interface ChatMessageListener {
        void onMessage(LiveChatRoomMsgList liveChatRoomMsgList);
    }

    private String easemobId;
    private String livingType;
    private ChatMessageListener messageListener;

    public static ChatFragment newInstance(int type, String chatroomId) {
        return withArgs(new ChatFragment(), "type", String.valueOf(type), "chatroomId", chatroomId);
    }

    protected int type() {
        return Integer.parseInt(arg("type"));
    }

    public void setEasemobId(String easemobId) {
        this.easemobId = easemobId;
    }

    public void setLivingType(String livingType) {
        this.livingType = livingType;
    }

    public void setMessageListener(ChatMessageListener messageListener) {
        this.messageListener = messageListener;
    }

    /** "1" when the user is muted in this room. */
    public void setMuteState(String state) {
        setInputEnabled(!"1".equals(state));
    }

    /** Loads the room's past chat. */
    public void loadHistory() {
        refresh();
    }

    public void addMessage(LiveChatRoomMsgList message) {
        items.add(message);
        shown();
    }

    public List<LiveChatRoomMsgList> getMessages() {
        return items;
    }

    /** Shows these messages in place of the ones before (the other chat page's). */
    public void restoreMessages(List<LiveChatRoomMsgList> messages) {
        List<LiveChatRoomMsgList> copy = new java.util.ArrayList<>(messages);
        items.clear();
        items.addAll(copy);
        shown();
    }

    /** What the input screen returned for this page. */
    public void sendMessage(String text, boolean isSend) {
        onInput(text, isSend);
    }

    /** Sends a notice of the given type; a shown one ({@code show}) is marked "1" and listed. */
    public void sendTip(String content, String msgType, boolean show) {
        post(content, msgType, show ? "1" : "0", show);
    }

    @Override
    protected void send(String text) {
        post(text, "1", "", true);
    }

    /** Sends a message to the room's chat room, and lists it here when shown. */
    protected LiveChatRoomMsgList post(String content, String msgType, String otherType, boolean show) {
        LiveChatRoomMsgList message = new LiveChatRoomMsgList();
        message.setContent(content);
        message.setMsgType(msgType);
        message.setOtherType(otherType);
        message.setMemberId(AppUtils.getMemberId());
        message.setMemberName(AppUtils.getNickname(getContext()));
        message.setTime(String.valueOf(System.currentTimeMillis()));
        if (!TextUtils.isEmpty(easemobId)) {
            EMMessage em = EMMessage.createTxtSendMessage(content, easemobId);
            em.setChatType(EMMessage.ChatType.ChatRoom);
            em.setAttribute("data", new Gson().toJson(message));
            message.setMsgId(em.getMsgId());
            EMClientUtils.getInstance().chatManager().sendMessage(em);
        }
        if (show) {
            addMessage(message);
            if (messageListener != null) {
                messageListener.onMessage(message);
            }
        }
        return message;
    }

    protected void shown() {
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
    }

    @Override
    protected int inputRequestCode() {
        return type() == 5 ? 20 : type() == 4 ? 22 : 0;
    }

    @Override
    protected boolean loadsAtStart() {
        return false;
    }

    @Override
    protected String url() {
        return ApiUrls.CHATROOM_RECORD_LIST;
    }

    @Override
    protected Map<String, String> params(int page) {
        Map<String, String> params = pageParams(page);
        params.put("chatroomId", arg("chatroomId"));
        params.put("livingType", livingType);
        return params;
    }

    @Override
    protected Type itemType() {
        return new TypeToken<List<LiveChatRoomMsgList>>() {
        }.getType();
    }

    @Override
    protected CharSequence rowText(LiveChatRoomMsgList item) {
        return TextUtils.isEmpty(item.getMemberName()) ? item.getContent() : item.getMemberName() + ": " + item.getContent();
    }
}
