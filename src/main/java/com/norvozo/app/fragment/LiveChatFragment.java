package com.norvozo.app.fragment;

/**
 * The chat pages of the host's live screen (LiveActivity): type 1 the room's chat, where the host
 * writes, type 2 its notices, type 3 its group's.
 */
public class LiveChatFragment extends ChatFragment {

    private String likeCount;

    public static LiveChatFragment newInstance(int type, String chatroomId) {
        return withArgs(new LiveChatFragment(), "type", String.valueOf(type), "chatroomId", chatroomId);
    }

    public void setEaseId(String easeId) {
        setEasemobId(easeId);
    }

    /** The room's likes so far, as the host screen counts them. */
    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void sendInputMessage(String message, boolean isSend) {
        sendMessage(message, isSend);
    }

    /** Tells the room that the host left ("6") or came back ("7"). */
    public void sendStatusMessage(String content, String msgType) {
        post(content, msgType, "", true);
    }

    @Override
    protected int inputRequestCode() {
        return type() == 1 ? 20 : 0;
    }
}
