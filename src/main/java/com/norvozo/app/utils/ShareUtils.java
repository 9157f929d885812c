package com.norvozo.app.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;
import com.norvozo.app.activitys.NewForwardMessageActivity2;
import com.norvozo.app.eventbus.MsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Shares a post, article, class or job into the app's own chat: the share (title, picture, url)
 * rides on a chat message as its "YBShare" attribute, which the forward screen then sends to the
 * chosen chats; a picture is handed to that screen as a file.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    public static void shareToChat(Context context, String title, JSONObject share, EventBus eventBus) {
        try {
            EMMessage message = EMMessage.createTxtSendMessage("[" + (title == null ? "" : title) + "]", "");
            message.setAttribute("YBShare", share);
            MsgEvent event = new MsgEvent(33);
            event.setEmMessage(message);
            (eventBus != null ? eventBus : EventBus.getDefault()).postSticky(event);
        } catch (Throwable e) {
            LogUtils.log("ShareUtils", "share message not made: " + e);
            return;
        }
        NewForwardMessageActivity2.isShare = true;
        NewForwardMessageActivity2.start(context, null, null);
    }

    public static void share(Context c, String t, JSONObject s, EventBus b) { shareToChat(c, t, s, b); }
    public static void shareInApp(Context c, String t, JSONObject s, EventBus b) { shareToChat(c, t, s, b); }
    public static void shareToApp(Context c, String t, JSONObject s, EventBus b) { shareToChat(c, t, s, b); }
    public static void sendShare(Context c, String t, JSONObject s, EventBus b) { shareToChat(c, t, s, b); }
    public static void sendShareMessage(Context c, String t, JSONObject s, EventBus b) { shareToChat(c, t, s, b); }

    /** Sends a saved picture to chats. */
    public static void shareFile(Context context, EventBus eventBus, String path) {
        NewForwardMessageActivity2.getInstance(context, path);
    }

    public static void shareImageToYouBang(Context c, EventBus b, String path) { shareFile(c, b, path); }
}
