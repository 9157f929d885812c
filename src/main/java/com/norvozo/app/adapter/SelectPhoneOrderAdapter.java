/*
 * Lists a member's call orders as shared rows and starts a call when one is tapped. The peer's
 * phone, name, picture and auth value are fixed at construction and passed to every call screen.
 * The block state is set separately, starts at 0 (no block), and is checked on each tap. Service
 * type 3 opens the video call screen and any other type opens the voice call screen; each gets the
 * minutes left turned into a duration.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.easemob.chatuidemo.activity.VideoCallActivity;
import com.easemob.chatuidemo.activity.VoiceCallActivity;
import com.norvozo.app.R;
import com.norvozo.app.beans.SelectPhoneBean;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DateUtils2;
import com.norvozo.app.utils.DialogUtils;

/**
 * The call orders a member has bought from this person: title, minutes left, price; a tap starts
 * the voice call (service type 2) or video call (3) for the minutes left, unless either of them
 * has blocked the other (block state 1 or 2).
 */
public class SelectPhoneOrderAdapter extends BaseListAdapter<SelectPhoneBean.OrderList> {

    private final Context context;
    private final String phone, nickname, photo, memberAuth;
    /**
     * A value of 0 lets calls through. A value of 1 shows the first blocked-call message, and any
     * other non-zero value shows the second.
     */
    private int blackState;

    public SelectPhoneOrderAdapter(Context context, String phone, String nickname, String photo, String memberAuth) {
        this.context = context;
        this.phone = phone;
        this.nickname = nickname;
        this.photo = photo;
        this.memberAuth = memberAuth;
    }

    public void setBlackState(int blackState) {
        this.blackState = blackState;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        SelectPhoneBean.OrderList order = listData.get(position);
        // For example, "30" shows as "30" followed by the app's word for minutes.
        String left = order.getSurplusMinutes() + " " + context.getString(R.string.minutes);
        // The price is the currency symbol, the price, then "/unit" only when a unit is set:
        // symbol + "50" + "/hour".
        String price = AppUtils.getCoinSymbol(order.getCoinType()) + order.getMadePrice()
                + (TextUtils.isEmpty(order.getUnit()) ? "" : "/" + order.getUnit());
        // The made title is preferred, with the plain title as the fallback.
        String title = TextUtils.isEmpty(order.getMadeTitle()) ? order.getTitle() : order.getMadeTitle();
        ((Holders.Row) h).bind(order.getImageUrl() == null ? "" : order.getImageUrl(), title, left, price);
        h.itemView.setOnClickListener(v -> call(order));
    }

    private void call(SelectPhoneBean.OrderList order) {
        // Any non-zero state shows a dialog and stops; the dialog's button does nothing more.
        if (blackState != 0) {
            DialogUtils.getInstance().showKnowDialog(context,
                    context.getString(blackState == 1 ? R.string.call_video_msg1 : R.string.call_video_msg2),
                    context.getString(R.string.btn_know), () -> {
                    });
            return;
        }
        long seconds;
        try {
            // Surrounding spaces are trimmed first, so " 30 " gives 1800 seconds.
            seconds = Long.parseLong(order.getSurplusMinutes().trim()) * 60;
        } catch (RuntimeException e) {
            // A null, empty or non-numeric value gives 0 seconds instead of failing the tap.
            seconds = 0;
        }
        String duration = DateUtils2.formatDuration(seconds);
        String minutes = context.getString(R.string.minutes);
        // Type 3 is video; every other type, not only 2, goes to the voice call.
        if (order.getServiceType() == 3) {
            VideoCallActivity.getInstance(context, phone, false, context.getString(R.string.attach_video_call),
                    order.getOrderId(), duration, nickname, photo, order.getCommentStatus(), order.getOtherCommentStatus(),
                    "2", false, order.getMadePrice(), minutes, memberAuth, order.getCoinType());
        } else {
            VoiceCallActivity.getInstance(context, phone, false, context.getString(R.string.attach_voice_call),
                    order.getOrderId(), duration, nickname, photo, order.getCommentStatus(), order.getOtherCommentStatus(),
                    "2", false, order.getMadePrice(), minutes, memberAuth, order.getCoinType());
        }
    }
}
