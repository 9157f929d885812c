package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.norvozo.app.R;
import com.norvozo.app.beans.GroupRelationListBean;
import com.norvozo.app.widget.OnAdapterItemClickListener;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The groups a skill, task or class is linked to (GroupRelationListActivity): picture and name.
 * In edit mode a tap picks or drops a group (a picked one shows the delete mark), and
 * getSelectedIds gives the picked groups' ids for the unlink call. When the list it is given is
 * empty, the item listener is told, so the screen shows its empty view.
 */
public class GroupRelationAdapter extends BaseListAdapter<GroupRelationListBean> {

    private final Context context;
    private final Set<String> selected = new LinkedHashSet<>();
    private boolean editMode;
    private OnAdapterItemClickListener emptyListener;

    public GroupRelationAdapter(List<GroupRelationListBean> relations, Context context) {
        this.context = context;
        listData = relations;
    }

    public void setOnItemClickListener(OnAdapterItemClickListener listener) {
        emptyListener = listener;
    }

    @Override
    public void setData(List<GroupRelationListBean> data) {
        super.setData(data);
        selected.clear();
        if (listData.isEmpty() && emptyListener != null) {
            emptyListener.onItemClick(null, -1);
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    /** Leaving edit mode drops the picks. */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            selected.clear();
        }
    }

    public JSONArray getSelectedIds() {
        JSONArray ids = new JSONArray();
        ids.addAll(selected);
        return ids;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupRelationListBean group = listData.get(position);
        boolean picked = selected.contains(group.getGroupId());
        ((Holders.Row) holder).bind(group.getGroupImage(), group.getGroupName(), null,
                editMode && picked ? context.getString(R.string.delete) : null);
        holder.itemView.setOnClickListener(v -> {
            if (!editMode) {
                return;
            }
            if (!selected.remove(group.getGroupId())) {
                selected.add(group.getGroupId());
            }
            notifyItemChanged(holder.getAdapterPosition());
        });
    }
}
