/*
 * Renders a friend-account invitation card. The title shown depends on which side of the invite
 * the logged-in user is on. A tap opens a PageJumpManager.Mine page chosen from the invite's
 * action and recipient, and a long press is forwarded to the shared onItemClickListener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomFriendAcountMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomFriendAcountMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.OnItemClickListener;
import com.tool.common.manager.PageJumpManager;

public class CustomFriendAcountMessageHolder extends MessageContentHolder {
    public static final String TAG = "CustomFriendAcountMessageHolder";

    private LinearLayout llRoot;
    private TextView title;

    public CustomFriendAcountMessageHolder(View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.title);
        llRoot = itemView.findViewById(R.id.llRoot);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_friend_acount_message_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, final int position) {
        CustomFriendAcountMessage data = null;

        if (msg instanceof CustomFriendAcountMessageBean) {
            CustomFriendAcountMessageBean todayMessageBean = (CustomFriendAcountMessageBean) msg;
            data = todayMessageBean.getData();
        }

        // Without data the title is cleared and both listeners are removed, so a reused holder
        // cannot act on the invite it showed before.
        if (data == null) {
            title.setText("");
            llRoot.setOnClickListener(null);
            llRoot.setOnLongClickListener(null);
            return;
        }

        // The sender sees fromTitle and everyone else sees toTitle. With fromUser "a" and toUser
        // "b", user a gets fromTitle and user b gets toTitle.
        title.setText(TUILogin.getUserId().equals(data.fromUser) ? data.fromTitle : data.toTitle);

        CustomFriendAcountMessage finalData = data;
        llRoot.setOnClickListener(v -> {
            // For action 2, a recipient who is the logged-in user gets the prompt page with a
            // fixed message instead of the edit page. Every other case opens the edit page with
            // the invite's fromUser, toUser and inviteId.
            if (finalData.action == 2) {
                if (finalData.toUser.equals(TUILogin.getUserId())) {
                    PageJumpManager.Mine.openFriendAccPromptPage("无法为自己开通亲友账号哦");
                } else {
                    PageJumpManager.Mine.openFriendAccEditPage(finalData.fromUser, finalData.toUser, finalData.inviteId, null);
                }
            } else {
                PageJumpManager.Mine.openFriendAccEditPage(finalData.fromUser, finalData.toUser, finalData.inviteId, null);
            }
        });
        llRoot.setOnLongClickListener(v -> {
            OnItemClickListener onItemClickListener = CustomFriendAcountMessageHolder.this.onItemClickListener;
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, position, msg);
            }

            return true;
        });
    }
}
