package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.HomeDemandsAndSkillsBean.RecommendSkill;

/**
 * The recommended skills (RecommendSkillListActivity): picture, title, price and the likes. The
 * click listener hears type 1 for a tap on the row, 2 for one on the likes, 3 for a long press
 * (the more menu).
 */
public class RecommendSkillAdapter extends BaseListAdapter<RecommendSkill> {

    public RecommendSkillAdapter(Context context) {
    }

    /** Shows this item in place of the one at the position. */
    public void setObject(int position, RecommendSkill skill) {
        listData.set(position, skill);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecommendSkill skill = listData.get(position);
        Holders.Row row = (Holders.Row) holder;
        row.bind(skill.getSkillImageUrl(), skill.getTitle(), skill.getSkillPrice() + " " + skill.getUnit(),
                ("1".equals(skill.getIsUpSkill()) ? "\u2665 " : "\u2661 ") + skill.getSkillUpNum());
        row.itemView.setOnClickListener(v -> clicked(skill, position, 1));
        row.extra.setOnClickListener(v -> clicked(skill, position, 2));
        row.itemView.setOnLongClickListener(v -> {
            clicked(skill, position, 3);
            return true;
        });
    }

    private void clicked(RecommendSkill skill, int position, int type) {
        if (onItemClickListener2 != null) {
            onItemClickListener2.onItemClick(skill, position, type);
        }
    }
}
