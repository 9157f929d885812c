/*
 * Handles the reply to a join request that carried a reason. On success it gives the join button a
 * gray background, gray text and the applied label, and on failure it shows the server message as
 * a toast.
 */
package com.norvozo.app.utils;

import androidx.core.content.ContextCompat;

import com.norvozo.app.R;
import com.norvozo.app.network.api.ResultCallback;

class GroupJoinCallback implements ResultCallback<String> {
    private final JoinReasonListener listener;
    GroupJoinCallback(JoinReasonListener joinReasonListener) {
        this.listener = joinReasonListener;
    }
    @Override
    public void onSuccess(String result, String code, String msg) {
        // Reaches the button and the activity through the JoinGroupClickListener held by
        // JoinReasonListener.
        listener.clickListener.joinButton.setBackgroundResource(R.drawable.shape_btn_gray_1);
        listener.clickListener.joinButton.setTextColor(ContextCompat.getColor(listener.clickListener.activity,R.color.gray_font));
        listener.clickListener.joinButton.setText(listener.clickListener.activity.getString(R.string.applied_group));
    }

    @Override
    public void onFailure(Exception e, String code, String msg) {
        ToastUtils.showToast(listener.clickListener.activity,msg);
    }
}
