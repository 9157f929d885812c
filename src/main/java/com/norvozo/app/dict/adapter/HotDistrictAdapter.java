/*
 * Shows hot districts as tag-like labels, each using its alias when one is present. Rows whose
 * `value` appears in the selected list get the selected color and background drawable. Clicks on
 * the label report the position and model to the listener, and the lists are held by reference.
 */
package com.norvozo.app.dict.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.util_base_module.utils.ResourceUtils;
import com.tool.common.dict.entity.DistrictDictModel;

import java.util.List;

public class HotDistrictAdapter extends RecyclerView.Adapter<HotDistrictAdapter.HotDistrictViewHolder> {
    private List<DistrictDictModel> items;
    private List<DistrictDictModel> selectedItems;
    OnHotDistrictClickListener listener;

    static class HotDistrictViewHolder extends RecyclerView.ViewHolder {

        public static int sCount = 0;


        TextView nameView;

        public HotDistrictViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
        }
    }

    public interface OnHotDistrictClickListener<T> {
        void onItemClick(int position, DistrictDictModel model);
    }


    public HotDistrictAdapter(List<DistrictDictModel> itemList) {
        this.items = itemList;

    }

    public HotDistrictAdapter() {
    }

    public void setOnHotDistrictClickListener(OnHotDistrictClickListener listener) {
        this.listener = listener;
    }

    /**
     * Linear match on `value`. An empty selection or an empty item value is never selected.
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

    /**
     * Returns null instead of throwing when no list is held or the position is at or past the end.
     */
    public DistrictDictModel getItem(int position){
        return items != null && items.size() > position ? items.get(position) : null;
    }

    /**
     * Empties the held list in place, which affects the caller's list too, then rebinds.
     */
    public void clear(){
        if (items != null){
            items.clear();
            notifyDataSetChanged();
        }
    }


    public List<DistrictDictModel> getSelectedItems() {
        return selectedItems;
    }


    @Override
    public int getItemCount() {
        return items == null || items.size() <= 0 ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HotDistrictViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }

        DistrictDictModel cur = items.get(position);
        // Shows alias_label, or label when the alias is null or empty.
        holder.nameView.setText(TextUtils.isEmpty(cur.alias_label) ? cur.label : cur.alias_label);
        if (isSelected(selectedItems, cur.value)) {
            holder.nameView.setTextColor(ResourceUtils.getResources().getColor(R.color.district_item_selected_text_color));
            // Text color and background change together. Both branches set them because recycled
            // holders keep old styling.
            holder.nameView.setBackgroundResource(R.drawable.city_bg_round_rect_fff3f1_2radius_selector);
        } else {
            holder.nameView.setTextColor(ResourceUtils.getResources().getColor(R.color.district_item_text_color));
            holder.nameView.setBackgroundResource(R.drawable.bg_round_rect_f6f6f6_2radius_for_area);

        }
        // The handler sits on the label, not the row, and calls the listener without a null check,
        // so a listener must be set before taps.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, cur);
            }
        });
    }

    @NonNull
    @Override
    public HotDistrictViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_list_head_item, null, false);
        return new HotDistrictViewHolder(itemView);
    }


    /**
     * Rebinds all rows so that selection styling follows the new list.
     */
    public void setSelectedItems(List<DistrictDictModel> items) {
        this.selectedItems = items;
        notifyDataSetChanged();
    }

    public void setAllData(List<DistrictDictModel> list) {
        this.items = list;
        notifyDataSetChanged();
    }
}
