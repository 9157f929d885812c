/*
 * Shows a district list grouped by each row's `first` value, with a section title only on the
 * first row of each run. An optional header view takes adapter position 0, so binding and
 * getPositionForSection convert between adapter positions and list indexes by one. sectionIndexes
 * maps each section name to its list index. It is rebuilt from the whole list on construction and
 * in setAllData, and it is also written as titled rows bind. Selection is a separate list matched
 * by `value` and drawn as a text color plus a check icon.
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

public class DistrictAdapter extends RecyclerView.Adapter<DistrictAdapter.DistrictViewHolder> {
    private List<DistrictDictModel> items;
    /**
     * Compared with rows only by `value` in isSelected. Row identity and order play no part, and
     * the list is kept by reference.
     */
    private List<DistrictDictModel> selectedItems;
    OnDistrictClickListener listener;

    static class DistrictViewHolder extends RecyclerView.ViewHolder {

        public static int sCount = 0;


        TextView titleView;
        TextView nameView;
        ImageView selectedIcon;

        public DistrictViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            nameView = itemView.findViewById(R.id.tvName);
            selectedIcon = itemView.findViewById(R.id.ivSelected);
        }
    }

    /**
     * Section name to list index. The index never counts the header, and getPositionForSection
     * adds that offset.
     */
    private Map<String, Integer> sectionIndexes = new HashMap<>();

    public interface OnDistrictClickListener<T> {
        void onItemClick(int position, DistrictDictModel model);
    }


    public DistrictAdapter(List<DistrictDictModel> itemList) {
        this.items = itemList;
        rebuildIndex();
    }

    public DistrictAdapter() {
    }


    /**
     * Keeps only the first index of each section name. For example, rows with `first` values A, A,
     * B give A→0 and B→2. An empty or null list leaves the map empty.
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
     * Linear scan by `value`. A null or empty selection, or an empty item value, is never
     * selected, and each selected model needs a non-null `value`.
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


    private View headerView = null;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    /**
     * Takes a list index, not an adapter position, so callers must subtract one themselves when a
     * header is set.
     */
    public String getSectionName(int position) {
        return items.get(position).first;
    }

    /**
     * Returns an adapter position. For example, section B at list index 2 with a header gives 3.
     * An unknown name stays -1 whether or not a header exists.
     */
    public int getPositionForSection(String sectionName) {
        int section = sectionIndexes.containsKey(sectionName) ? sectionIndexes.get(sectionName) : -1;
        if (section != -1 && headerView != null) {
            section++;
        }
        return section;
    }


    public List<DistrictDictModel> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Takes a list index. It uses the same rule that onBindViewHolder applies when it shows
     * titles.
     */
    public boolean isSectionStart(int position) {
        if (position == 0) {
            return true;
        }

        return !items.get(position).first.equals(items.get(position - 1).first);
    }

    @Override
    public int getItemCount() {
        int total = items == null || items.size() <= 0 ? 0 : items.size();
        // The header adds one row on top of the data rows, so an empty list with a header still
        // reports one row.
        return headerView == null ? total : total + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            return TYPE_ITEM;
        }

        if (position == 0) {
            return TYPE_HEADER;
        }

        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull DistrictViewHolder holder, int position) {
        // The header row needs no binding because its view is shown as supplied.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }


        // From here on `position` is a list index. With a header, adapter position 1 maps to
        // items[0].
        position = headerView == null ? position : position - 1;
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

        // Each row that shows a title records its index as that section's start. Binding therefore
        // refreshes the map as rows scroll into view.
        if (holder.titleView.getVisibility() == View.VISIBLE) {
            holder.titleView.setTag(items.get(position).first);
            sectionIndexes.put(items.get(position).first, position);
        }

        DistrictDictModel cur = items.get(position);
        holder.nameView.setText(cur.label);
        // Both branches set the color and the icon, because a recycled holder keeps the state of
        // the row it showed before.
        if (isSelected(selectedItems, cur.value)) {
            holder.nameView.setTextColor(ResourceUtils.getResources().getColor(R.color.district_item_selected_text_color));
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setTextColor(ResourceUtils.getResources().getColor(R.color.district_item_text_color));
            holder.selectedIcon.setVisibility(View.INVISIBLE);
        }

        // A listener is attached only if one is set at bind time. The callback gets the list
        // index, and the local copy exists because `position` was reassigned and cannot be
        // captured.
        if (listener != null) {
            int finalPosition1 = position;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(finalPosition1, cur);
                }
            });
        }
    }

    /**
     * The header is inserted at position 0, so every item shifts down by one. A header replaced
     * or cleared is removed from position 0 first.
     */
    public void setHeaderView(View headerView) {
        View oldHeader = this.headerView;
        // The field changes before the notifications, so getItemCount already reflects the new
        // header when RecyclerView reacts. A replacement gives one removal and one insertion at 0,
        // which leaves the count unchanged.
        this.headerView = headerView;
        if (oldHeader != null) {
            notifyItemRemoved(0);
        }
        if (headerView != null) {
            notifyItemInserted(0);
        }
    }


    @NonNull
    @Override
    public DistrictViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header view itself becomes the holder's itemView. Its title, name and icon lookups
        // may be null, which is fine because header rows are never bound.
        if (headerView != null && viewType == TYPE_HEADER) {
            return new DistrictViewHolder(headerView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_list_item, parent, false);
        return new DistrictViewHolder(itemView);
    }


    public void setListener(OnDistrictClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds every row so that color and icon follow the new selection. The list is kept by
     * reference.
     */
    public void setSelectedItems(List<DistrictDictModel> items) {
        this.selectedItems = items;
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows and rebuilds the section map from scratch, so stale sections from the old
     * list are dropped.
     */
    public void setAllData(List<DistrictDictModel> list) {
        this.items = list;
        notifyDataSetChanged();
        rebuildIndex();

    }
}
