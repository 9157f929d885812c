/*
 * Shows a live-stream card in the chat list. When a row is bound, layoutVariableViews fills the
 * title, text and avatar from the message's CustomLiveMessage, then wires the card's root view. In
 * multi-select mode a tap only reports the message to the inherited onItemClickListener. Otherwise
 * a tap opens the live watch page for the message's session, and a long press reports the message
 * to the same listener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.RoundCornerImageView;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomLiveMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLiveMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tool.common.routerservice.LiveRouterService;

public class CustomLiveHolder extends MessageContentHolder {

    public static final String TAG = "CustomLiveHolder";
    private LinearLayout llRoot; // 父区域
    private TextView tvTitle; // 标题
    private TextView tvContent; // 内容
    private RoundCornerImageView ivLogo; // logo

    public CustomLiveHolder(View itemView) {
        super(itemView);

        llRoot = itemView.findViewById(R.id.llRoot);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvContent = itemView.findViewById(R.id.tvContent);
        ivLogo = itemView.findViewById(R.id.ivLogo);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_live_message_layout;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {

        // Any other bean type returns at once, so no text, avatar or listener is set for that row.
        if (!(msg instanceof CustomLiveMessageBean)) {
            return;
        }
        CustomLiveMessage updateData = ((CustomLiveMessageBean) msg).getData();
        // Null data and an empty title both give an empty string, so a reused row never keeps the
        // previous message's title.
        tvTitle.setText(updateData == null || TextUtils.isEmpty(updateData.title) ? "" : updateData.title);
        tvContent.setText(updateData == null || TextUtils.isEmpty(updateData.content) ? "" : updateData.content);

        GlideEngine.loadUserIcon(ivLogo,updateData == null ? null : updateData.avatar);

        // Listeners are set again on every bind because rows are reused. This branch returns
        // early, so neither the watch-page click nor the long press is attached while selecting.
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
        /****************** 消息自己界面统一处理点击事件 ******************/
        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(msg instanceof CustomLiveMessageBean)){
                    return;
                }
                // The data is read again when the tap happens rather than kept from binding; null
                // data makes the tap do nothing.
                CustomLiveMessage updateData = ((CustomLiveMessageBean) msg).getData();

                // 点击进入直播观看页
                if (updateData == null) {
                    return;
                }
                // startWatchLivePage takes an Activity, so a tap in a row whose context is not an
                // Activity is ignored.
                if (!(itemView.getContext() instanceof Activity)) {
                    return;
                }
                LiveRouterService.Companion.getService().startWatchLivePage((Activity) (itemView.getContext()), updateData.liveSessionNo);

            }
        });

        // Returning true consumes the long press, so the click listener does not also fire for the
        // same gesture.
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
