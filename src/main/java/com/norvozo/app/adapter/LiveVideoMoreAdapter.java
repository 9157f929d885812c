/*
 * Shows one type's lives from listData as tiles of cover and title, and passes a tapped live with
 * its position to the inherited onItemClickListener.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.LiveVideoBean;

/**
 * The lives of one type in LiveAndPublicVideoMoreActivity's grid: cover over title; a tap opens
 * the live.
 */
public class LiveVideoMoreAdapter extends BaseListAdapter<LiveVideoBean.LiveVideo> {

    /**
     * The context is neither stored nor used.
     */
    public LiveVideoMoreAdapter(Context context) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Tile(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveVideoBean.LiveVideo live = listData.get(position);
        ((Holders.Tile) holder).bind(live.getIndeximage(), live.getVideoTitle());
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(live, position);
            }
        });
    }
}
