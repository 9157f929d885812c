/*
 * Receives the reason typed in the group apply dialog and sends a join request for the clicked
 * group with it, passing the reply to GroupJoinCallback.
 */
package com.norvozo.app.utils;

import com.norvozo.app.network.api.UserApi;

class JoinReasonListener implements DialogUtils.SingleInputListener{
    final JoinGroupClickListener clickListener;

    JoinReasonListener(JoinGroupClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public void onEnter(String content) {
        UserApi.joinGroup(clickListener.activity, AppUtils.getUserId(), clickListener.groupDetail.getGroupId(),content ,new GroupJoinCallback(this));
    }
}
