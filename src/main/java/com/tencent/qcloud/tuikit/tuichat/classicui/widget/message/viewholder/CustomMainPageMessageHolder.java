/*
 * Shows a card that links to a user's home page. Binding fills the title and subtitle from the
 * message's CustomMainPageMessage and loads its avatar, with a default image chosen from the
 * sender's user id when no avatar is given. In multi-select mode a tap only reports the message to
 * onItemClickListener. Otherwise a tap opens the home page for the card's imID and userType
 * through PageJumpManager, and a long press reports the message for the message menu.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvozo.util_base_module.utils.StringUtil;
import com.tencent.qcloud.tuicore.component.RoundCornerImageView;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomMainPageMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMainPageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tool.common.manager.PageJumpManager;

public class CustomMainPageMessageHolder extends MessageContentHolder{

    public static final String TAG = "CustomMainPageMessageHolder";
    private TextView tvTitle; // 标题
    private TextView tvContent; // 内容
    private RoundCornerImageView ivLogo; // logo
    private LinearLayout llRoot; // 父区域

    public CustomMainPageMessageHolder(View itemView) {
        super(itemView);

        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvContent = itemView.findViewById(R.id.tvContent);
        ivLogo = itemView.findViewById(R.id.ivLogo);
        llRoot = itemView.findViewById(R.id.llRoot);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_main_page_message_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

        // Other bean types leave the row unchanged.
        if (!(msg instanceof CustomMainPageMessageBean)) {
            return;
        }
        CustomMainPageMessage updateData = ((CustomMainPageMessageBean) msg).getData();
        // Title and subtitle are not checked for emptiness here. A null string passed to
        // TextView.setText shows as empty text, so null data and a null field look the same.
        tvTitle.setText(updateData == null ? "" : updateData.title);
        tvContent.setText(updateData == null ? "" : updateData.subtitle);

        // Example: if avatars is null or "", the image becomes StringUtil.getDefAvatar called with
        // msg.getUserId(). Otherwise the avatars string itself is loaded with loadImage.
        GlideEngine.loadImage(ivLogo,updateData == null || TextUtils.isEmpty(updateData.avatars)? StringUtil.getDefAvatar(msg.getUserId()):updateData.avatars);

        // Listeners are reset on each bind because rows are reused. The early return keeps
        // home-page navigation and the long press off while selecting.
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
                if (!(msg instanceof CustomMainPageMessageBean)) {
                    return;
                }
                // The data is read again when the tap happens; null data makes the tap a no-op.
                CustomMainPageMessage updateData = ((CustomMainPageMessageBean) msg).getData();
                if (updateData == null) {
                    return;
                }

                PageJumpManager.Mine.openHomePage(updateData.imID,updateData.userType);
            }
        });

        llRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is forwarded with the bound position and message, and returning
                // true stops a click from following it.
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, position, msg);
                }
                return true;
            }
        });
    }
}
