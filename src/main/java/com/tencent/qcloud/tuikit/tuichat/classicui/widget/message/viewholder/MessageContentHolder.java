package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * A message row whose content comes from the kind's own layout (getVariableLayout), put into the
 * row's message area: on the right for the user's own messages, on the left for others'.
 */
public abstract class MessageContentHolder extends MessageBaseHolder {
    protected FrameLayout msgArea;

    /** itemView is the message area, an empty FrameLayout that the list makes. */
    public MessageContentHolder(View itemView) {
        super(itemView);
        msgArea = (FrameLayout) itemView;
        LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgArea, true);
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        for (int i = 0; i < msgArea.getChildCount(); i++) {
            View child = msgArea.getChildAt(i);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
            params.gravity = msg.isSelf() ? Gravity.END : Gravity.START;
            child.setLayoutParams(params);
        }
        layoutVariableViews(msg, position);
    }

    /** A long press on the text reports the message to the list, which offers copying it. */
    protected void setSelectableTextHelper(TUIMessageBean msg, TextView textView, int position, boolean isEmoji) {
        textView.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, position, msg);
            }
            return true;
        });
    }
}
