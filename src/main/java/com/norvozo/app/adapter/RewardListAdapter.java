/*
 * Shows each reward as a shared row from RowListAdapter, with the amount after a yuan sign. A tap
 * on the row opens the rewarding member's home page.
 */
package com.norvozo.app.adapter;

import android.content.Context;

import com.norvozo.app.beans.DynamicRewardListBean;
import com.norvozo.app.utils.AppUtils;

import java.util.List;

/**
 * Who rewarded a post: picture, name, and the amount; a tap opens the member.
 */
public class RewardListAdapter extends RowListAdapter<DynamicRewardListBean> {

    private final Context context;

    public RewardListAdapter(List<DynamicRewardListBean> rewards, Context context) {
        this.context = context;
        setData(rewards);
    }

    @Override
    protected void bind(Holders.Row row, DynamicRewardListBean reward, int position) {
        // A null picture becomes an empty string before binding, and the line part is left null.
        // An amount of 5 shows as "¥5".
        row.bind(reward.getPhoto() == null ? "" : reward.getPhoto(), reward.getNickname(), null, "¥" + reward.getMoney());
        row.itemView.setOnClickListener(v -> AppUtils.openUserHome(context, reward.getMemberId()));
    }
}
