/*
 * Backs the sub-district list of the global picker, with rows grouped by each bean's first field
 * and a group title shown only on each group's first row. A row shows a check icon and the
 * selected colour when its value appears in the selected list. A map from group key to first index
 * is rebuilt from the data on construction, on setAllData and on clear, and is refreshed while
 * binding. There is no header offset, so getIndexToPosition returns a list position directly.
 * Clicks report the position and bean to the registered listener.
 */
package com.tool.common.dict.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.util_base_module.utils.GlobalContext;
import com.tool.common.R;
import com.tool.common.dict.entity.DistrictBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地区选择子地区列表
 */
public class GlobalSubDistrictAdapter extends RecyclerView.Adapter<GlobalSubDistrictAdapter.ViewHolder> {

    /**
     * Group key to the index of that group's first row; these indexes equal adapter positions.
     */
    private Map<String, Integer> groupIndexMap = new HashMap<>();

    private List<DistrictBean> dataList;
    private List<DistrictBean> selectedList;

    OnItemClickListener onItemClickListener;

    public GlobalSubDistrictAdapter() {
    }

    public GlobalSubDistrictAdapter(List<DistrictBean> dataList) {
        this.dataList = dataList;

        buildGroupIndex();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, DistrictBean city);
    }

    /**
     * Scans once and keeps the first index per key, so keys A, A, B, B give A→0 and B→2. Null or
     * empty data leaves the map empty.
     */
    private void buildGroupIndex() {
        groupIndexMap.clear();
        if (dataList == null || dataList.size() <= 0) {
            return;
        }

        int index = 0;
        for (DistrictBean bean : dataList) {
            if (!groupIndexMap.containsKey(bean.first)) {
                groupIndexMap.put(bean.first, index);
            }
            index++;
        }
    }


    /**
     * Matches by value only. It returns false for a null or empty list or an empty value, and each
     * listed bean needs a non-null value.
     */
    private boolean containsValue(List<DistrictBean> list, String value) {
        if (list == null || list.size() <= 0 || TextUtils.isEmpty(value)) {
            return false;
        }

        for (DistrictBean bean : list){
            if (bean.value.equals(value)){
                return true;
            }
        }

        return false;
    }


    /**
     * Position 0 always starts a group; a later row starts one when its key differs from the row
     * above.
     */
    public boolean isGroupHeader(int position) {
        if (position == 0) {
            return true;
        }
        return !dataList.get(position).first.equals(dataList.get(position - 1).first);
    }

    public String getGroupName(int position) {
        return dataList.get(position).first;
    }

    /**
     * 设置点击的监听
     */
    public void OnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * 设置数据源
     */
    public void setAllData(List<DistrictBean> mData) {
        dataList = mData;
        notifyDataSetChanged();

        // The index is rebuilt from the new list, which is held by reference.
        buildGroupIndex();
    }


    /**
     * Empties the current list object in place, which also clears it for any other holder of that
     * list, then redraws and resets the index. With no list it does nothing.
     */
    public void clear() {
        if (dataList != null) {
            dataList.clear();
            notifyDataSetChanged();
            buildGroupIndex();
        }
    }

    /**
     * Only affects highlighting; all rows rebind to show the new selection.
     */
    public void setSelectedList(List<DistrictBean> selectedList) {
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }

    public List<DistrictBean> getSelectedList() {
        return selectedList;
    }

    /**
     * Returns the group's first position, for example 2 for B in A, A, B, or -1 for an unknown
     * key.
     */
    public int getIndexToPosition(String key) {
        return groupIndexMap.containsKey(key) ? groupIndexMap.get(key) : -1;
    }

    @Override
    public GlobalSubDistrictAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_global_sub_list_item, parent, false);
        return new GlobalSubDistrictAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GlobalSubDistrictAdapter.ViewHolder holder, int position) {

        holder.titleView.setText(dataList.get(position).first);

        // Title visibility follows the same rule as isGroupHeader; GONE removes the title's space
        // on follow-on rows.
        if (position == 0) {
            holder.titleView.setVisibility(View.VISIBLE);
        } else if (dataList.get(position).first.equals(dataList.get(position - 1).first)) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
        }

        // Each visible title refreshes its group's map entry with the position just bound.
        if (holder.titleView.getVisibility() == View.VISIBLE) {
            groupIndexMap.put(dataList.get(position).first, position);
        }

        final DistrictBean bean = dataList.get(position);

        holder.nameView.setText(bean.label);

        // Selection is by value, so an equal value from another bean instance still shows the
        // check icon.
        if (containsValue(selectedList, bean.value)) {
            holder.nameView.setTextColor(GlobalContext.getResources().getColor(R.color.district_item_selected_text_color));
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setTextColor(GlobalContext.getResources().getColor(R.color.district_item_text_color));
            holder.selectedIcon.setVisibility(View.INVISIBLE);
        }

        // The callback receives the position fixed at bind time.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position, bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows.
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView nameView;
        ImageView selectedIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            nameView = itemView.findViewById(R.id.tvName);
            selectedIcon = itemView.findViewById(R.id.ivSelected);
        }
    }

}
