package com.tencent.qcloud.tuikit.tuichat.classicui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * Taps on a message of the chat list.
 */
public interface OnItemClickListener {
    void onMessageClick(View view, int position, TUIMessageBean messageBean);

    void onMessageLongClick(View view, int position, TUIMessageBean messageBean);
}
