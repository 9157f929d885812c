/*
 * Draws the members' round pictures with the shared Avatar holder and adds one extra position
 * after them for a see-all tile. Taps on either go to onItemClickListener2, with a kind telling
 * the two apart.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.beans.GroupMemberListBean;
import com.norvozo.app.widget.CircleImageView;

/**
 * A group's members as a row of round pictures and, last, a tile to see them all. A tap gives
 * the member with kind 2, or the last tile with kind 1.
 */
public class GroupMemberAdapter extends BaseListAdapter<GroupMemberListBean.GroupMember> {

    public GroupMemberAdapter() {
    }

    public GroupMemberAdapter(Context context) {
    }

    @Override
    public int getItemCount() {
        // One more than the members: with 5 members, positions 0 to 4 are pictures and 5 is the
        // tile. An empty list still shows the tile.
        return super.getItemCount() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Avatar(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        Holders.Avatar holder = (Holders.Avatar) h;
        if (position >= listData.size()) {
            // The tile uses the platform's "more" icon and reports a null member together with its
            // position.
            holder.photo.setImageResource(android.R.drawable.ic_menu_more);
            holder.photo.setOnClickListener(v -> {
                if (onItemClickListener2 != null) {
                    onItemClickListener2.onItemClick(null, position, 1);
                }
            });
            return;
        }
        GroupMemberListBean.GroupMember member = listData.get(position);
        holder.bind(member.getPhoto(), member.getMemberId());
        // This replaces the listener that bind just set to open the member's page, so the tap
        // reaches only the adapter's listener.
        holder.photo.setOnClickListener(v -> {
            if (onItemClickListener2 != null) {
                onItemClickListener2.onItemClick(member, position, 2);
            }
        });
    }
}
