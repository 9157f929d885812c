/*
 * Base row of the chat message list: it keeps what every row shares with the list (the presenter,
 * the tap listener, the shared look settings and the mode flags) and leaves binding a message to
 * layoutViews in each subclass.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.util.ThreadHelper;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageProperties;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

/**
 * A row of the chat's message list. The list sets the presenter, the tap listener and the modes
 * before it binds a message.
 */
public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    protected ChatPresenter presenter;
    protected OnItemClickListener onItemClickListener;
    /**
     * Every holder reads the same single MessageProperties object, so all rows share one look.
     */
    protected MessageProperties properties = MessageProperties.getInstance();
    protected boolean isMultiSelectMode;
    protected boolean isForwardMode;
    protected boolean isReplyDetailMode;

    public MessageBaseHolder(View itemView) {
        super(itemView);
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public abstract void layoutViews(TUIMessageBean msg, int position);

    /**
     * Static, so row code and callbacks can get onto the UI thread without a holder; it only hands
     * the runnable to ThreadHelper.
     */
    public static void runOnMainThread(Runnable runnable) {
        ThreadHelper.INST.runOnMainThread(runnable);
    }
}
