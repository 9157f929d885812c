/*
 * Offers every VideoEffect.FilterType, in declaration order, as a text label. The selected filter
 * is kept here and drawn marked with a pink tint; a tap both selects a filter and reports it to
 * the inherited click listener.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.vcloud.video.effect.VideoEffect;

import java.util.Arrays;

/**
 * The camera filters of a live broadcast, in a row (0) or a column (1); a tap picks one.
 */
public class FilterAdapter extends BaseListAdapter<VideoEffect.FilterType> {

    private final int orientation;
    private VideoEffect.FilterType selected;

    public FilterAdapter(Context context, int orientation) {
        this.orientation = orientation;
        // Filled once in the constructor from values().
        listData.addAll(Arrays.asList(VideoEffect.FilterType.values()));
    }

    public void setSelectedFilter(VideoEffect.FilterType filter) {
        selected = filter;
        // Every row is rebound because both the old and the new selection change look.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Label(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        Holders.Label holder = (Holders.Label) h;
        VideoEffect.FilterType filter = listData.get(position);
        holder.label.setText(filter.name());
        holder.label.setSelected(filter == selected);
        // Unselected labels get a fully transparent background so a recycled label loses an old
        // tint.
        holder.label.setBackgroundColor(filter == selected ? 0xFFFFE4E9 : 0x00000000);
        holder.label.setOnClickListener(v -> {
            // The selection is set and redrawn before the listener is told.
            setSelectedFilter(filter);
            if (onItemClickListener != null) {
                onItemClickListener.onClick(filter, position);
            }
        });
    }
}
