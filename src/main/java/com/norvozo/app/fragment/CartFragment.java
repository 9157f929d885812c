/*
 * Lets the host toggle whether a listed item is on show in the live room, then tells the room
 * through a chat message and reloads the list. It builds on CourseCartFragment by overriding its
 * item click and adds the shelve request and the room message.
 */
package com.norvozo.app.fragment;

import android.widget.Toast;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.easemob.chatuidemo.utils.EMClientUtils;
import com.norvozo.app.beans.ChatroomShopListBean;
import com.norvozo.app.beans.LiveChatRoomMsgList;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.util.Map;

/**
 * The goods and courses of the host's live room (type 1, LiveActivity): a tap puts one on show in
 * the room or takes it off, and tells the room (message "12" shows the viewers' cart, "13" only
 * reloads it).
 */
public class CartFragment extends CourseCartFragment {

    /** The user closed the panel. */
    public interface OnCloseListener {
        void onClose();
    }

    /**
     * The chat room that tellRoom sends to; while it is unset, changes are saved but the room is
     * not told.
     */
    private String easeId;

    public static CartFragment newInstance(String chatroomId, int type) {
        return withArgs(new CartFragment(), "chatroomId", chatroomId, "type", String.valueOf(type));
    }

    public void setEaseId(String easeId) {
        this.easeId = easeId;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        // The method reference is evaluated at once, so a null onCloseListener throws a
        // NullPointerException here.
        setCartListener(onCloseListener::onClose);
    }

    @Override
    protected void onItemClick(ChatroomShopListBean.ChatroomShopBean item) {
        // Flips the state: "1" becomes "0", and anything else, null included, becomes "1".
        String onShelve = "1".equals(item.getOnShelve()) ? "0" : "1";
        Map<String, String> params = pageParams(1);
        params.put("chatroomId", arg("chatroomId"));
        params.put("relatedId", item.getRelatedId());
        params.put("shopType", item.getShopType());
        params.put("onShelve", onShelve);
        HttpClient.getInstance(getContext()).request(ApiUrls.CHATROOM_SHOP_SHELVE, params, new ParentBean(), new HttpCallback3() {
            @Override
            public void success(Object bean) {
                // The message type follows the new state: putting an item on show sends "12" and
                // taking it off sends "13"; the list is reloaded either way.
                tellRoom("1".equals(onShelve) ? "12" : "13");
                refresh();
            }

            @Override
            public void failed(String msg) {
                // Skips the toast if the fragment is no longer attached when the reply arrives.
                if (getContext() != null) {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void tellRoom(String msgType) {
        if (easeId == null) {
            return;
        }
        LiveChatRoomMsgList message = new LiveChatRoomMsgList();
        message.setMsgType(msgType);
        message.setMemberId(AppUtils.getMemberId());
        message.setContent("");
        // The message text is the type itself; the details ride in the "data" attribute as JSON,
        // with empty content.
        EMMessage em = EMMessage.createTxtSendMessage(msgType, easeId);
        em.setChatType(EMMessage.ChatType.ChatRoom);
        em.setAttribute("data", new Gson().toJson(message));
        EMClientUtils.getInstance().chatManager().sendMessage(em);
    }
}
