/*
 * Click listener that toggles whether the current user follows the member shown in a chat-room
 * user card. It keeps the activity, user info, source id, follow label, event flag and current
 * user id in package-visible fields so FollowToggleCallback can update the label and broadcast the
 * change once the request returns.
 */
package com.norvozo.app.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.norvozo.app.beans.ChatRoomUserInfoBean;
import com.norvozo.app.http.net.PublicAPIUtils;

class FollowClickListener implements View.OnClickListener{
    final Activity activity;
    final ChatRoomUserInfoBean userInfo;
    final String sourceId;
    final TextView followText;
    final boolean showEvent;
    final String currentUserId;

    FollowClickListener(DialogUtils dialogUtils, Activity activity, ChatRoomUserInfoBean userInfoBean, String sourceId, TextView followText, boolean showEvent, String currentUserId) {
        this.activity = activity;
        this.userInfo = userInfoBean;
        this.sourceId = sourceId;
        this.followText = followText;
        this.showEvent = showEvent;
        this.currentUserId = currentUserId;
    }
    @Override
    public void onClick(View v) {
        // Sends "1" when the member's isFollow is "0" and "0" otherwise, so any value other than
        // "0" counts as followed. The local flag changes only in the callback.
        PublicAPIUtils.getInstance(activity).followMember(userInfo.getData().getMemberId(), userInfo.getData().getIsFollow().equals("0")?"1":"0", sourceId, new FollowToggleCallback(this));
    }
}
