/*
 * Renders a shared community post card and opens the post's detail page on tap.
 * layoutVariableViews fills title and content, using empty text when they are missing, and chooses
 * the thumbnail from the data. Outside multi-select mode, a tap opens the detail page and a long
 * press is forwarded to onItemClickListener. In multi-select mode a tap is forwarded as a message
 * click instead.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.RoundCornerImageView;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomCommunityMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCommunityMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tool.common.manager.PageJumpManager;

public class CustomCommunityMessageHolder extends MessageContentHolder {
    public static final String TAG = "CustomCommunityMessageHolder";

    private ImageView ivPlayVideo;
    private RoundCornerImageView ivLogo;
    private LinearLayout llRoot;
    private TextView tvTitle;
    private TextView tvContent;

    public CustomCommunityMessageHolder(View itemView) {
        super(itemView);
        llRoot = itemView.findViewById(R.id.llRoot);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvContent = itemView.findViewById(R.id.tvContent);
        ivLogo = itemView.findViewById(R.id.ivLogo);
        ivPlayVideo = itemView.findViewById(R.id.iv_play_video);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_community_message_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // A msg of any other bean type leaves views and listeners as set by an earlier bind of
        // this recycled holder.
        if (msg instanceof CustomCommunityMessageBean) {
            CustomCommunityMessageBean applyMessage = (CustomCommunityMessageBean) msg;
            CustomCommunityMessage data = applyMessage.getData();

            tvTitle.setText(data != null && !TextUtils.isEmpty(data.title) ? data.title : "");
            tvContent.setText(data != null && !TextUtils.isEmpty(data.content) ? data.content : "");

            // Thumbnail rule: a non-empty smallUrl is loaded, and the play icon shows only for
            // type 3. With no url, type 4 shows the default article cover and every other type
            // hides the image; the play icon is hidden in both no-url cases.
            if (data != null && !TextUtils.isEmpty(data.smallUrl)) {
                ivLogo.setVisibility(View.VISIBLE);
                GlideEngine.loadUserIcon(ivLogo, data.smallUrl);

                // type 3 为视频，显示播放图标
                ivPlayVideo.setVisibility(data.type == 3 ? View.VISIBLE : View.GONE);
            } else {
                if (data != null && data.type == 4) {
                    ivLogo.setVisibility(View.VISIBLE);
                    // An empty url is passed so the default drawable is what appears.
                    GlideEngine.loadImageSetDefault(ivLogo, "", R.drawable.dynamic_default_article_cover_img);
                } else {
                    ivLogo.setVisibility(View.GONE);
                }
                ivPlayVideo.setVisibility(View.GONE);
            }

            if (isMultiSelectMode) {
                llRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onMessageClick(v, position, msg);
                        }
                    }
                });
            } else {
                llRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Data is read again from msg at click time. Null data makes the tap do
                        // nothing; otherwise 8 is passed with the post's trendsId and type.
                        if (msg instanceof CustomCommunityMessageBean) {
                            CustomCommunityMessageBean applyMessage = (CustomCommunityMessageBean) msg;
                            CustomCommunityMessage data = applyMessage.getData();
                            if (data == null) {
                                return;
                            }

                            PageJumpManager.Community.openDynamicDetailPage(8, data.trendsId, data.type);
                        }
                    }
                });
                llRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onMessageLongClick(v, position, msg);
                        }
                        // Returning true consumes the long press so no click follows.
                        return true;
                    }
                });
            }
        }
    }
}
