/*
 * Lists plain text options in shared rows with only the title filled. A tap reports the option
 * string and its position to the click listener inherited from BaseListAdapter.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The options of a pick list (price modes, units, kinds, currencies); a tap picks one.
 */
public class SkillOptionAdapter extends BaseListAdapter<String> {

    public SkillOptionAdapter(Context context) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        String option = listData.get(position);
        ((Holders.Row) h).bind(null, option, null, null);
        h.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is the one captured at bind time, not one read when the tap
                // happens.
                onItemClickListener.onClick(option, position);
            }
        });
    }
}
