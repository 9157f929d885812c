/*
 * Draws each PublicVideo of the inherited listData as a Holders.Tile showing its cover image and
 * title. A tap passes the video and its bind-time position to the inherited onItemClickListener.
 * The listener is read when tapped, so it may be set after binding.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.PublicVideoBean;

/**
 * The public classes of one type in LiveAndPublicVideoMoreActivity's grid: cover over title; a
 * tap opens the class.
 */
public class PublicVideoMoreAdapter extends BaseListAdapter<PublicVideoBean.PublicVideo> {

    public PublicVideoMoreAdapter(Context context) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Tile(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PublicVideoBean.PublicVideo live = listData.get(position);
        ((Holders.Tile) holder).bind(live.getVideoImage(), live.getVideoTitle());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(live, position);
            }
        });
    }
}
