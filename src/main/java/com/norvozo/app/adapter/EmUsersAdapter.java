package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.EmUsersInfoBean;

/**
 * The members of a group being made (NewGroupActivity), in a row: photo over name; a tap tells the
 * listener (the screen opens the member's page).
 */
public class EmUsersAdapter extends BaseListAdapter<EmUsersInfoBean> {

    public EmUsersAdapter(Context context) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder tile = new Holders.Tile(parent);
        tile.itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT; // side by side in the row
        return tile;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmUsersInfoBean member = listData.get(position);
        ((Holders.Tile) holder).bind(member.getUserPhoto(), member.getNickname());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener2 != null) {
                onItemClickListener2.onItemClick(member, position, 0);
            }
        });
    }
}
