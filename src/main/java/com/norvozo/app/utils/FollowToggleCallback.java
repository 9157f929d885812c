/*
 * Applies a successful follow toggle to the local user info and the follow label, matching the
 * value that FollowClickListener sent. It reads the flag before changing it, so "0" becomes "1"
 * with the followed text and no icon, and any other value becomes "0" with the follow text and a
 * plus icon. When showEvent is false and the member is the current user, it posts MsgEvent 228 on
 * EventBus with the new flag as its type.
 */
package com.norvozo.app.utils;

import com.norvozo.app.R;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback3;

import org.greenrobot.eventbus.EventBus;

class FollowToggleCallback implements HttpCallback3 {
    private final FollowClickListener listener;
    FollowToggleCallback(FollowClickListener clickListener) {
        this.listener = clickListener;
    }
    @Override
    public void success(Object o) {
        // Any exception thrown during the update is caught and dropped.
        try {
            if (listener.userInfo.getData().getIsFollow().equals("0")) {
                listener.userInfo.getData().setIsFollow("1");
                listener.followText.setText(listener.activity.getString(R.string.followed));
                DrawableUtils2.with(listener.activity).setDrawables(listener.followText, 0,0,0,0);
                if (!listener.showEvent && listener.currentUserId.equals(listener.userInfo.getData().getMemberId())) {
                    // Broadcast the new follow state
                    MsgEvent event = new MsgEvent(228);
                    event.setType("1");
                    EventBus.getDefault().post(event);
                }
            } else {
                listener.userInfo.getData().setIsFollow("0");
                listener.followText.setText(listener.activity.getString(R.string.follow));
                DrawableUtils2.with(listener.activity).setDrawables(listener.followText, R.mipmap.plus_sign,0,0,0);
                if (!listener.showEvent && listener.currentUserId.equals(listener.userInfo.getData().getMemberId())) {
                    MsgEvent event = new MsgEvent(228);
                    event.setType("0");
                    EventBus.getDefault().post(event);
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * A failed request leaves the flag and the label unchanged.
     */
    @Override
    public void failed(String message) {

    }
}
