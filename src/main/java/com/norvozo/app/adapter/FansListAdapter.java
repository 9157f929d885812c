package com.norvozo.app.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.norvozo.app.R;
import com.norvozo.app.beans.MyFansbean;
import com.norvozo.app.utils.AppUtils;

import java.util.List;

/**
 * The fans (type 1) or the followed members (type 0) of a member; a tap on a row opens that
 * member's page. With showOnly the follow note is left out.
 */
public class FansListAdapter extends FansAdapter {

    private final int type;
    private final boolean showOnly;

    public FansListAdapter(List<MyFansbean> items, Context context, int type, boolean showOnly) {
        super(items, context);
        this.type = type;
        this.showOnly = showOnly;
        setOnFansItemClickListener((position, view) -> AppUtils.openUserHome(context, items.get(position).MemberId));
    }

    @Override
    public void onBindViewHolder(@NonNull Holders.Row holder, int position) {
        super.onBindViewHolder(holder, position);
        if (type == 0) {
            holder.extra.setText(R.string.followed);
        }
        holder.extra.setVisibility(showOnly ? View.GONE : View.VISIBLE);
    }
}
