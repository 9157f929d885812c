package com.norvozo.app.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The grouped rows of LiveVideoAdapter and PublicVideoAdapter: a group's title row, then one row
 * per item.
 */
final class Groups {

    private Groups() {
    }

    static RecyclerView.ViewHolder holder(ViewGroup parent) {
        LinearLayout group = new LinearLayout(parent.getContext());
        group.setOrientation(LinearLayout.VERTICAL);
        group.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(group) {
        };
    }

    /** Empties the group and puts its title row in; a tap on it runs onTap. */
    static LinearLayout header(RecyclerView.ViewHolder holder, String title, String more, Runnable onTap) {
        LinearLayout group = (LinearLayout) holder.itemView;
        group.removeAllViews();
        add(group, null, title, null, more, onTap);
        return group;
    }

    static void add(LinearLayout group, String picture, String title, String desc, String extra, Runnable onTap) {
        Holders.Row row = new Holders.Row(group).bind(picture, title, desc, extra);
        row.itemView.setOnClickListener(v -> onTap.run());
        group.addView(row.itemView);
    }
}
