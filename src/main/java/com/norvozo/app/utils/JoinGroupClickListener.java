/*
 * Click listener for a group join button. For groups whose joinAudit is "1" it opens an apply
 * dialog and lets JoinReasonListener send the request with the typed reason, and GroupJoinCallback
 * then shows the result on the button. Other groups are joined at once with an empty reason, and
 * success closes the popup and shows the server message.
 */
package com.norvozo.app.utils;

import android.view.View;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.beans.GroupSpaceDetailBean;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;

class JoinGroupClickListener implements View.OnClickListener{
    /**
     * These fields are package-visible so that JoinReasonListener and GroupJoinCallback can reach
     * the group, the activity and the button.
     */
    final GroupSpaceDetailBean.GroupSpaceDetail groupDetail;
    final BaseActivity activity;
    final TextView joinButton;
    private final PopupDialog dialog;
    JoinGroupClickListener(GroupSpaceDetailBean.GroupSpaceDetail groupDetail, BaseActivity activity, TextView joinButton, PopupDialog dialog) {
        this.groupDetail = groupDetail;
        this.activity = activity;
        this.joinButton = joinButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Groups that need approval ask for a reason first
        if (groupDetail.getJoinAudit().equals("1")){
            DialogUtils.getInstance().showGroupApplyDialog(activity,true,activity.getString(R.string.cluster_system_notification),activity.getString(R.string.Please_enter_the_reasons),new JoinReasonListener(this));
        }else {
            // This path dismisses the popup on success, while the approval path leaves it open and
            // restyles the button instead.
            UserApi.joinGroup(activity, AppUtils.getUserId(), groupDetail.getGroupId(),"" ,new ResultCallback<String>() {
                @Override
                public void onSuccess(String result, String code, String msg) {
                    dialog.dismiss();
                    ToastUtils.showToast(activity,msg);
                }

                @Override
                public void onFailure(Exception e, String code, String msg) {
                    ToastUtils.showToast(activity,msg);
                }
            });
        }
    }
}
