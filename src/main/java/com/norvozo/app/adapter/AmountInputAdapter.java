/*
 * Shows six fixed reward amounts as chips and keeps one index selected. A tap moves the selection
 * and redraws every chip so that only one looks picked.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

/**
 * The amounts a reward may be, as chips; a tap picks one (the first is picked at the start).
 */
public class AmountInputAdapter extends BaseListAdapter<String> {

    /**
     * This is an index into listData, not the amount itself. It is 0 at the start, so getAmount
     * returns "1" before any tap.
     */
    private int selected;

    public AmountInputAdapter(Context context) {
        listData.addAll(Arrays.asList("1", "2", "5", "10", "20", "50"));
    }

    /** The picked amount. */
    public String getAmount() {
        return listData.get(selected);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Label(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        Holders.Label holder = (Holders.Label) h;
        holder.label.setText("¥" + listData.get(position));
        holder.label.setSelected(position == selected);
        // Both states are set on every bind because holders are recycled; otherwise a reused chip
        // could keep the pink of an earlier pick.
        holder.label.setBackgroundColor(position == selected ? 0xFFFFE4E9 : 0xFFF2F2F2);
        holder.label.setOnClickListener(v -> {
            selected = position;
            notifyDataSetChanged();
        });
    }
}
