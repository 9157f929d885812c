/*
 * Receives the more-menu results for one skill row of RecommendSkillListActivity and applies them
 * to that row through the activity, skill bean and position it holds. Follow and collect results
 * flip the bean's flag, show a toast and store the bean back at that position. A report removes
 * the row after 300 ms through RemoveSkillRunnable, the refresh action opens the share dialog for
 * the skill, and the remaining callbacks do nothing.
 */
package com.norvozo.app.activitys;

import android.os.Handler;
import android.widget.Toast;

import com.norvozo.app.R;
import com.norvozo.app.beans.HomeDemandsAndSkillsBean.RecommendSkill;
import com.norvozo.app.beans.WebShareBean;
import com.norvozo.app.utils.ClickUtils;
import com.norvozo.app.utils.DialogUtils;

class SkillActionCallback implements DialogUtils.DianDianActionListener {
    final RecommendSkillListActivity activity;
    final RecommendSkill skill;
    final int position;

    SkillActionCallback(RecommendSkillListActivity activity, RecommendSkill skill, int position) {
        this.activity = activity;
        this.skill = skill;
        this.position = position;
    }

    @Override
    public void onSubmitted() {
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void onShielded() {
    }

    @Override
    public void onStatusRejected() {

    }

    @Override
    public void onFollowChanged(String isFollow) {
        // "0" is taken as a follow that just succeeded, so the flag becomes "1"; any other value
        // is taken as an unfollow.
        if (isFollow.equals("0")) {//关注成功
            skill.setIsAttention("1");
            Toast.makeText(activity.getContext(), R.string.focus_on_success, Toast.LENGTH_LONG).show();
        } else {//取消关注成功
            skill.setIsAttention("0");
            Toast.makeText(activity.getContext(), R.string.unfollow_success, Toast.LENGTH_LONG).show();
        }
        // Stores the bean without notifying the adapter, so the row shows the change on its next
        // bind.
        activity.adapter.getData().set(position, skill);

    }

    @Override
    public void onStatusChanged(String isCollection) {
        if (isCollection.equals("0")) {//收藏成功
            Toast.makeText(activity.getContext(), activity.getString(R.string.collection_success), Toast.LENGTH_LONG).show();
            skill.setIsCollect("1");
        } else {//取消收藏成功
            Toast.makeText(activity.getContext(), activity.getString(R.string.successful_cancellation_of_collection), Toast.LENGTH_LONG).show();
            skill.setIsCollect("0");
        }
        activity.adapter.getData().set(position, skill);
    }

    @Override
    public void onDeleted() {

    }

    @Override
    public void onReported() {

        // Removal waits 300 ms on a new Handler; position must still point at this row by then.
        new Handler().postDelayed(new RemoveSkillRunnable(this), 300);
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onCancelledAll() {

    }

    @Override
    public void onRefreshed() {
        // Repeat taps within the fast-click window are ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }
        WebShareBean webShareBean = new WebShareBean();
        webShareBean.setGroupId("");
        webShareBean.setShareType("1");
        webShareBean.setShareTypeId(skill.getSkillId());
        activity.showShareDialog(webShareBean);
    }
}
