package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.SendSkillModeBean;

/**
 * The ways the user offers a skill, to send one as an order in a chat (SendOrderActivity): each
 * with its service and price. A tap on the mark picks that way (one at a time); a tap on the row
 * tells the click listener (the screen opens it for editing).
 */
public class SendSkillAdapter extends BaseListAdapter<SendSkillModeBean.SendSkillMode> {

    private SendSkillModeBean.SendSkillMode selected;

    public SendSkillAdapter(Context context) {
    }

    /** The way picked, or null. */
    public SendSkillModeBean.SendSkillMode getSelected() {
        return selected;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SendSkillModeBean.SendSkillMode mode = listData.get(position);
        Holders.Row row = (Holders.Row) holder;
        row.bind(null, mode.getServiceContent(), mode.getPrice() + " " + mode.getUnit(), mode == selected ? "\u25C9" : "\u25CB");
        row.extra.setOnClickListener(v -> {
            selected = mode;
            notifyDataSetChanged();
        });
        row.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(mode, position);
            }
        });
    }
}
