/*
 * Click listener that shows the mute-duration choices from the live_muted_list string array as a
 * popup list, 100 dp wide and anchored to the given text view, and hands the chosen position to
 * MuteDurationListener. The room id, user info and activity are package-visible so that listener
 * can build the mute request.
 */
package com.norvozo.app.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvozo.app.R;
import com.norvozo.app.beans.ChatRoomUserInfoBean;

import java.util.Arrays;
import java.util.List;

class MuteOptionClickListener implements View.OnClickListener{
    final Activity activity;
    private final TextView anchorView;
    final String roomId;
    final ChatRoomUserInfoBean userInfo;
    private final DialogUtils dialogUtils;

    MuteOptionClickListener(DialogUtils dialogUtils, Activity activity, TextView textView, String roomId, ChatRoomUserInfoBean userInfoBean) {
        this.dialogUtils = dialogUtils;
        this.activity = activity;
        this.anchorView = textView;
        this.roomId = roomId;
        this.userInfo = userInfoBean;
    }
    @Override
    public void onClick(View v) {
        List<String> temp = Arrays.asList(activity.getResources().getStringArray(R.array.live_muted_list));
        // The order of the live_muted_list entries decides which duration index is sent.
        dialogUtils.showListPopupAtView(activity, R.drawable.popupwindow_bg_live, temp,null,anchorView, AppUtils.dpToPx(activity,100f),-1,14,ContextCompat.getColor(activity, R.color.black),R.style.operation_popwindow_anim_style_down1, false, new MuteDurationListener(this));
    }
}
