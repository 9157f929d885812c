/*
 * Renders a greeting message as a single text whose wording depends on the logged-in account type,
 * and forwards a long press on the whole item to the shared onItemClickListener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomGreetingMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGreetingMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.OnItemClickListener;

public class CustomGreetingMessageHolder extends MessageContentHolder {
    public static final String TAG = "CustomGreetingMessageHolder";

    private LinearLayout llRoot;
    private TextView tvMsg;

    public CustomGreetingMessageHolder(View itemView) {
        super(itemView);

        llRoot = itemView.findViewById(R.id.llRoot);
        tvMsg = itemView.findViewById(R.id.tvMsg);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_greeting_message_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, final int position) {
        CustomGreetingMessage data = null;

        if (msg instanceof CustomGreetingMessageBean) {
            CustomGreetingMessageBean todayMessageBean = (CustomGreetingMessageBean) msg;
            data = todayMessageBean.getData();
        }

        // The default empty text covers a missing or foreign bean, and also replaces text left
        // from a previous binding of this holder.
        String showMsg = "";

        if (data != null) {
            // Only a known PERSONAL user type picks personal_show_msg; a null type or any other
            // type falls through to company_show_msg.
            if (TUILogin.getMyUserType() != null && TUILogin.getMyUserType().equals(TUILogin.UserType.PERSONAL)) {
                showMsg = data.personal_show_msg;
            } else {
                showMsg = data.company_show_msg;
            }
        }

        tvMsg.setText(showMsg);

        // The long-press listener is set on itemView, the whole row, and returns true to consume
        // the event.
        itemView.setOnLongClickListener(v -> {
            OnItemClickListener onItemClickListener = CustomGreetingMessageHolder.this.onItemClickListener;
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, position, msg);
            }

            return true;
        });
    }
}
