/*
 * Shows a live-preview card in the chat list. Binding fills the title, text and avatar from the
 * message's CustomLivePreviewMessage and then wires the root view. In multi-select mode a tap only
 * reports the message to onItemClickListener. Otherwise a tap opens the preview's share URL in a
 * web page through TUICore, and a long press reports the message for the message menu.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.component.RoundCornerImageView;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomLivePreviewMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLivePreviewMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CustomLivePreviewHolder extends MessageContentHolder {
    public static final String TAG = "CustomLivePreviewHolder";

    private LinearLayout llRoot; // 父区域
    private TextView tvTitle; // 标题
    private TextView tvContent; // 内容
    private RoundCornerImageView ivLogo; // logo

    public CustomLivePreviewHolder(View itemView) {
        super(itemView);

        llRoot = itemView.findViewById(R.id.llRoot);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvContent = itemView.findViewById(R.id.tvContent);
        ivLogo = itemView.findViewById(R.id.ivLogo);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_live_preview_message_layout;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {

        // Other bean types return untouched, with no text, avatar or listener set.
        if (!(msg instanceof CustomLivePreviewMessageBean)) {
            return;
        }
        CustomLivePreviewMessage updateData = ((CustomLivePreviewMessageBean) msg).getData();
        // Null data or an empty title or content shows as an empty string, which clears any text
        // left in a reused row.
        tvTitle.setText(updateData == null || TextUtils.isEmpty(updateData.title) ? "" : updateData.title);
        tvContent.setText(updateData == null || TextUtils.isEmpty(updateData.content) ? "" : updateData.content);

        GlideEngine.loadUserIcon(ivLogo,updateData == null ? null : updateData.avatar);

        // Rows are reused, so listeners are reassigned on each bind. The early return keeps the
        // web-page click and the long press off while selecting.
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
                if (!(msg instanceof CustomLivePreviewMessageBean)){
                    return;
                }
                // The data is fetched again when tapped; null data ends the tap with no
                // navigation.
                CustomLivePreviewMessage updateData = ((CustomLivePreviewMessageBean) msg).getData();

                if (updateData == null) {
                    return;
                }
                // Only null data is checked, so a null or empty shareUrl is still passed under the
                // "weburl" key to the activity that TUICore starts under the name
                // "HomeEventPlanActivity".
                Bundle params = new Bundle();
                params.putString("weburl", updateData.shareUrl);
                TUICore.startActivity("HomeEventPlanActivity", params);

            }
        });

        // Returning true consumes the long press, so no click fires for the same touch.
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
