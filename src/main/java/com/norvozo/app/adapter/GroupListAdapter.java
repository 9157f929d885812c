package com.norvozo.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.RelationGroupListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The groups an article is linked to (ArticleRelatedGroupActivity): picture and name. In select
 * mode each shows a check box and a tap checks or unchecks it; getSelectedIds gives the checked
 * links' relation ids, kept when select mode ends so that the screen can drop those rows.
 */
public class GroupListAdapter extends BaseListAdapter<RelationGroupListBean.RelationGroupListData> {

    private final List<String> selectedIds = new ArrayList<>();
    private boolean selectMode;

    public GroupListAdapter(Context context) {
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    /** Turning select mode on starts with nothing checked. */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (selectMode) {
            selectedIds.clear();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holders.Row row = new Holders.Row(parent);
        CheckBox box = new CheckBox(parent.getContext());
        box.setClickable(false);
        box.setFocusable(false);
        ((LinearLayout) row.itemView).addView(box, 0);
        return row;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RelationGroupListBean.RelationGroupListData group = listData.get(position);
        ((Holders.Row) holder).bind(group.getGroupImage(), group.getGroupName(), null, null);
        CheckBox box = (CheckBox) ((LinearLayout) holder.itemView).getChildAt(0);
        box.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        box.setChecked(selectedIds.contains(group.getRelationId()));
        holder.itemView.setOnClickListener(v -> {
            if (!selectMode) {
                return;
            }
            if (!selectedIds.remove(group.getRelationId())) {
                selectedIds.add(group.getRelationId());
            }
            box.setChecked(selectedIds.contains(group.getRelationId()));
        });
    }
}
