/*
 * Shows a link message as just its title and sets the tap and long-press behaviour of the whole
 * row. The constructor finds the views once, and layoutVariableViews binds them each time a row
 * shows a message. In normal mode a tap opens "HomeEventPlanActivity" with the message's url and
 * title. In multi-select mode a tap only goes to onItemClickListener, and a long press always goes
 * to the listener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomUrlMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomUrlMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * 焦点消息
 */
public class CustomUrlMessageHolder extends MessageContentHolder {
    public static final String TAG = "CustomUrlMessageHolder";

    private TextView tvTitle;
    private LinearLayout llRoot;

    public CustomUrlMessageHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        llRoot = itemView.findViewById(R.id.llRoot);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_url_message_layout;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        // Every binding below happens inside this check, so a message of any other type leaves the
        // title and listeners as they were.
        if (msg instanceof CustomUrlMessageBean) {
            final CustomUrlMessage data = ((CustomUrlMessageBean) msg).getData();
            tvTitle.setText(data != null ? data.title : "");
            // In multi-select mode a tap only reports to the listener for selection; the return
            // skips the link-opening and long-press handlers.
            if (isMultiSelectMode) {
                llRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onMessageClick(v, position, msg);
                        }
                    }
                });
                return;
            }
            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The data is read from msg again at tap time instead of using the captured
                    // value, so a tap uses whatever the bean holds when it is clicked.
                    if (msg instanceof CustomUrlMessageBean) {
                        //点击打开链接页面
                        final CustomUrlMessage urlData = ((CustomUrlMessageBean) msg).getData();
                        // If a message has no data, tapping it does nothing.
                        if (urlData != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("weburl", urlData.url);
                            bundle.putString("Title", urlData.title);
                            TUICore.startActivity("HomeEventPlanActivity", bundle);
                        }
                    }
                }
            });
            // Returning true consumes the long press, so no click fires after it.
            llRoot.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageLongClick(v, position, msg);
                    }
                    return true;
                }
            });
        }
    }
}
