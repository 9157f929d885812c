/*
 * Renders a shared community topic card showing its name and content, each empty when missing, and
 * opens the topic page on tap. In multi-select mode a tap is instead forwarded to
 * onItemClickListener as a message click; otherwise long presses are forwarded as message long
 * clicks.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomCommunityTopic;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCommunityTopicBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tool.common.manager.PageJumpManager;

public class CustomCommunityTopicHolder extends MessageContentHolder {
    public static final String TAG = "CustomCommunityTopicHolder";

    private LinearLayout llRoot;
    private TextView tvTitle;
    private TextView tvContent;

    public CustomCommunityTopicHolder(View itemView) {
        super(itemView);
        llRoot = itemView.findViewById(R.id.llRoot);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvContent = itemView.findViewById(R.id.tvContent);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_community_topic_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // A msg of any other bean type leaves views and listeners as set by an earlier bind of
        // this recycled holder.
        if (msg instanceof CustomCommunityTopicBean) {
            CustomCommunityTopicBean applyMessage = (CustomCommunityTopicBean) msg;
            CustomCommunityTopic data = applyMessage.getData();

            tvTitle.setText(data != null && !TextUtils.isEmpty(data.topicName) ? data.topicName : "");
            tvContent.setText(data != null && !TextUtils.isEmpty(data.content) ? data.content : "");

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
                        // Data is read again at click time. Null data makes the tap do nothing;
                        // otherwise topicId is passed to the topic page.
                        if (msg instanceof CustomCommunityTopicBean) {
                            CustomCommunityTopicBean applyMessage = (CustomCommunityTopicBean) msg;
                            CustomCommunityTopic data = applyMessage.getData();
                            if (data == null) {
                                return;
                            }

                            PageJumpManager.Community.openDynamicTopicPage(data.topicId);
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
