/*
 * Lists members from the inherited listData as rows of picture, name and job, and opens the tapped
 * member's home page through AppUtils.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.MemberBean;
import com.norvozo.app.utils.AppUtils;

/**
 * The members who liked a class (ClassLikeActivity): picture, name and job; a tap opens one's page.
 */
public class LikeListAdapter extends BaseListAdapter<MemberBean> {

    private final Context context;

    public LikeListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The fourth bind value is null here, where other lists in this package pass a distance or
        // a check mark.
        MemberBean member = listData.get(position);
        ((Holders.Row) holder).bind(member.getPhoto(), member.getMemberName(), member.getJob(), null);
        // The listener is set again on every bind, so a reused row opens the member now bound to
        // it, not an earlier one.
        holder.itemView.setOnClickListener(v -> AppUtils.openUserHome(context, member.getMemberId()));
    }
}
