package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

import java.io.Serializable;

/**
 * A chat message as the chat kit shows it, made from an IM message: each kind reads its content
 * in onProcessMessage and gives the text that stands for it in lists (onGetDisplayString).
 */
public abstract class TUIMessageBean implements Serializable {
    private transient V2TIMMessage v2TIMMessage;
    private String extra;

    /** Takes the IM message and reads its content. */
    public final void setV2TIMMessage(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
        onProcessMessage(v2TIMMessage);
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    public abstract String onGetDisplayString();

    /** The kind of quote that a reply to this message shows; null where a reply quotes no content. */
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return null;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSender() {
        return v2TIMMessage.getSender();
    }

    /** The other user of a one-to-one chat. */
    public String getUserId() {
        return v2TIMMessage.getUserID();
    }

    public boolean isGroup() {
        return !TextUtils.isEmpty(v2TIMMessage.getGroupID());
    }

    public boolean isSelf() {
        return v2TIMMessage.isSelf();
    }
}
