/*
 * Shows a sub-district list grouped by each row's `first` value, with a section title only where
 * that value changes from the row above. Adapter positions equal list indexes because there is no
 * header row. sectionIndexes maps each section to its start index. It is rebuilt on construction,
 * setAllData and clear, and it is also written as titled rows bind. Selected districts are a
 * separate list matched by `value`, shown by text color and a check icon, and clicks report the
 * list index and model.
 */
package com.norvozo.app.dict.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.util_base_module.utils.ResourceUtils;
import com.tool.common.dict.entity.DistrictDictModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobalSubDistrictAdapter extends RecyclerView.Adapter<GlobalSubDistrictAdapter.GlobalSubDistrictViewHolder> {
    private List<DistrictDictModel> items;
    private List<DistrictDictModel> selectedItems;
    OnGlobalSubDistrictClickListener listener;

    static class GlobalSubDistrictViewHolder extends RecyclerView.ViewHolder {

        public static int sCount = 0;


        TextView titleView;
        TextView nameView;
        ImageView selectedIcon;

        public GlobalSubDistrictViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            nameView = itemView.findViewById(R.id.tvName);
            selectedIcon = itemView.findViewById(R.id.ivSelected);
        }
    }

    /**
     * Section name to start index, used by getPositionForSection.
     */
    private Map<String, Integer> sectionIndexes = new HashMap<>();

    public interface OnGlobalSubDistrictClickListener<T> {
        void onItemClick(int position, DistrictDictModel model);
    }


    public GlobalSubDistrictAdapter(List<DistrictDictModel> itemList) {
        this.items = itemList;
        rebuildIndex();
    }

    public GlobalSubDistrictAdapter() {
    }

    public void setOnGlobalSubDistrictClickListener(OnGlobalSubDistrictClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the first index seen per section name. For example, rows A, B, B, C give A→0, B→1 and
     * C→3.
     */
    private void rebuildIndex() {
        sectionIndexes.clear();
        if (items == null || items.size() <= 0) {
            return;
        }

        int len = items.size();
        for (int i = 0; i < len; i++) {
            DistrictDictModel model = items.get(i);
            if (!sectionIndexes.containsKey(model.first)) {
                sectionIndexes.put(model.first, i);
            }
        }
    }

    /**
     * Matches by `value` only. A null or empty selection, or an empty item value, returns false.
     */
    private boolean isSelected(List<DistrictDictModel> selectedItems, String item) {
        if (selectedItems == null || selectedItems.size() <= 0 || TextUtils.isEmpty(item)) {
            return false;
        }

        for (DistrictDictModel model : selectedItems) {
            if (model.value.equals(item)) {
                return true;
            }
        }

        return false;
    }

    public String getSectionName(int position) {
        return items.get(position).first;
    }

    /**
     * Empties the held list in place, which also empties any list the caller passed in, then
     * rebuilds the map to empty. It does nothing when no list is held.
     */
    public void clear(){
        if (items != null){
            items.clear();
            notifyDataSetChanged();
            rebuildIndex();
        }
    }

    /**
     * Returns an index that can be used directly as an adapter position, or -1 for an unknown
     * name.
     */
    public int getPositionForSection(String sectionName) {
        return sectionIndexes.containsKey(sectionName) == true ? sectionIndexes.get(sectionName) : -1;
    }


    public List<DistrictDictModel> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Position 0 always starts a section. Any other position starts one when its `first` differs
     * from the previous row's.
     */
    public boolean isSectionStart(int position) {
        if (position == 0) {
            return true;
        }

        return !items.get(position).first.equals(items.get(position - 1).first);
    }

    @Override
    public int getItemCount() {
        return items == null || items.size() <= 0 ? 0 : items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull GlobalSubDistrictViewHolder holder, final int position) {
        holder.titleView.setText(items.get(position).first);
        if (position == 0) {
            // 第一个item，显示标题
            holder.titleView.setVisibility(View.VISIBLE);
        } else {
            if (items.get(position).first.equals(items.get(position - 1).first)) {
                // 与上一个item的标题相同，隐藏标题
                holder.titleView.setVisibility(View.GONE);
            } else {
                // 与上一个item的标题不同，显示标题
                holder.titleView.setVisibility(View.VISIBLE);
            }
        }

        // Visible titles mark section starts, so binding keeps the map up to date for sections
        // shown on screen.
        if (holder.titleView.getVisibility() == View.VISIBLE) {
            sectionIndexes.put(items.get(position).first, position);
        }

        DistrictDictModel cur = items.get(position);
        holder.nameView.setText(cur.label);
        // Both branches reset color and icon because holders are reused across rows.
        if (isSelected(selectedItems, cur.value)) {
            holder.nameView.setTextColor(ResourceUtils.getResources().getColor(R.color.district_item_selected_text_color));
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setTextColor(ResourceUtils.getResources().getColor(R.color.district_item_text_color));
            holder.selectedIcon.setVisibility(View.INVISIBLE);
        }

        // Only holders bound while a listener exists get a click handler.
        if (listener != null) {
            int tmp = position;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(tmp, cur);
                }
            });
        }
    }


    @NonNull
    @Override
    public GlobalSubDistrictViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_global_sub_list_item, parent, false);
        return new GlobalSubDistrictViewHolder(itemView);
    }


    /**
     * Rebinds every row so that the selection styling follows the new list.
     */
    public void setSelectedItems(List<DistrictDictModel> items) {
        this.selectedItems = items;
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows and then rebuilds the section map for them.
     */
    public void setAllData(List<DistrictDictModel> list) {
        this.items = list;
        notifyDataSetChanged();
        rebuildIndex();
    }
}
