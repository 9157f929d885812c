/*
 * Shows a group's labels as chips and keeps at most one of them picked, by position, which the
 * screen reads back as a label id.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.UserLablesSetDataResultDtos;

/**
 * A group's post labels in a row; a tap picks one (again, unpicks it).
 */
public class GroupLabelAdapter extends BaseListAdapter<UserLablesSetDataResultDtos> {

    /**
     * Position of the picked label in listData; -1 means none is picked.
     */
    private int selected = -1;

    public GroupLabelAdapter(Context context) {
    }

    /** The picked label's id; "" when none. */
    public String getSelectedLabelId() {
        // The range check covers a pick that no longer fits after the list shrinks, which then
        // also gives "".
        return selected < 0 || selected >= listData.size() ? "" : listData.get(selected).getLabelId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Label(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        Holders.Label holder = (Holders.Label) h;
        holder.label.setText(listData.get(position).getLabelName());
        holder.label.setSelected(position == selected);
        holder.label.setBackgroundColor(position == selected ? 0xFFFFE4E9 : 0xFFF2F2F2);
        holder.label.setOnClickListener(v -> {
            // Tapping the picked chip resets to -1, and tapping another moves the pick there; the
            // full refresh redraws the old chip unpicked.
            selected = selected == position ? -1 : position;
            notifyDataSetChanged();
        });
    }
}
