/*
 * Shows a custom chat message as a title next to a rounded cover image, and sets what tapping the
 * whole row does. The constructor finds the views once, and layoutVariableViews refills them each
 * time the row is bound to a message. In multi-select mode a tap is only passed to
 * onItemClickListener. Otherwise a tap tries to open "DualInfoActivity" with the message's numeric
 * id. If that fails, it opens "HomeEventPlanActivity" with the message's url and title instead,
 * and a long press goes to the listener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.component.RoundCornerImageView;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSxhMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSxhMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * 图片+文字+链接消息处理
 */
public class CustomSxhMessageHolder extends MessageContentHolder {
    public static final String TAG = "CustomSxhMessageHolder";

    private TextView tvTitle;//文字
    private RoundCornerImageView ivLogo;//图片
    private LinearLayout llRoot;//整体点击区域

    public CustomSxhMessageHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        ivLogo = itemView.findViewById(R.id.ivLogo);
        llRoot = itemView.findViewById(R.id.llRoot);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_sxh_message_layout;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        // data stays null when msg is not a CustomSxhMessageBean; the title then becomes an empty
        // string and the image load gets null, so a reused row does not keep the previous
        // message's title.
        CustomSxhMessage data = null;
        if (msg instanceof CustomSxhMessageBean) {
            data = ((CustomSxhMessageBean) msg).getData();
        }
        tvTitle.setText(data != null ? data.title : "");
        // Both branches set both top corners, so a reused row never keeps the radii chosen for the
        // other sender side.
        if (msg.isSelf()) {//自己发送
            ivLogo.setLeftTopRadius(itemView.getResources().getDimensionPixelSize(R.dimen.sxh_img_self_left_top_corner_radius));
            ivLogo.setRightTopRadius(itemView.getResources().getDimensionPixelSize(R.dimen.sxh_img_self_right_top_corner_radius));
        } else {
            ivLogo.setLeftTopRadius(itemView.getResources().getDimensionPixelSize(R.dimen.sxh_img_left_top_corner_radius));
            ivLogo.setRightTopRadius(itemView.getResources().getDimensionPixelSize(R.dimen.sxh_img_right_top_corner_radius));
        }
        GlideEngine.loadImage(ivLogo, data != null ? data.show_cover_img : null);

        // In multi-select mode a tap only reports to the listener, which handles selection; the
        // return skips the navigation and long-press handlers set below.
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
        // data is assigned more than once above, so the anonymous listener needs this
        // single-assignment copy to capture.
        CustomSxhMessage finalData = data;
        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalData != null) {
                    // For example, id "42" opens DualInfoActivity with int 42, while id "abc" or
                    // null makes parseInt throw NumberFormatException. That exception is caught
                    // and the web page opens with url and title. Any exception thrown by the first
                    // startActivity call also lands in the same fallback.
                    try {
                        int id = Integer.parseInt(finalData.id);
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", id);
                        TUICore.startActivity("DualInfoActivity", bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Bundle bundle = new Bundle();
                        bundle.putString("weburl", finalData.url);
                        bundle.putString("Title", finalData.title);
                        TUICore.startActivity("HomeEventPlanActivity", bundle);
                    }
                }
            }
        });
        // Returning true consumes the long press, so the click listener does not also fire for it.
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
