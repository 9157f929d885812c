/*
 * Shows popular districts as tappable labels, each displaying its alias label when one is set and
 * its plain label otherwise. A label switches to the selected colour and background when its value
 * matches any bean in the selected list. That list is replaced with setSelectedList and read back
 * with getSelectedList. Taps on the label view, not the whole row, go to the registered listener
 * with the position and bean.
 */
package com.tool.common.dict.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.util_base_module.utils.GlobalContext;
import com.tool.common.R;
import com.tool.common.dict.entity.DistrictBean;

import java.util.List;

public class HotDistrictAdapter extends RecyclerView.Adapter<HotDistrictAdapter.ViewHolder> {

    private List<DistrictBean> dataList;

    private List<DistrictBean> selectedList;

    OnItemClickListener onItemClickListener;

    public HotDistrictAdapter() {
    }

    public HotDistrictAdapter(List<DistrictBean> dataList) {
        this.dataList = dataList;

    }

    /**
     * Linear match by value. A null or empty list, or an empty value, returns false, and each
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
     * Returns null for a null list or a position at or past the end, for example position 5 in a
     * list of 5.
     */
    public DistrictBean getItem(int position) {
        return dataList != null && dataList.size() > position ? dataList.get(position) : null;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, DistrictBean city);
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
    }


    /**
     * Empties the current list object in place, which also clears it for any other holder; with no
     * list it does nothing.
     */
    public void clear() {
        if (dataList != null) {
            dataList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Only affects highlighting; every label rebinds to reflect the new selection.
     */
    public void setSelectedList(List<DistrictBean> selectedList) {
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }

    public List<DistrictBean> getSelectedList() {
        return selectedList;
    }

    @Override
    public HotDistrictAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating without a parent means the layout_ attributes on the item layout's root are
        // not turned into layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_list_head_item, null, false);
        return new HotDistrictAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotDistrictAdapter.ViewHolder holder, int position) {
        if (holder != null) {

            final DistrictBean bean = dataList.get(position);

            // A null or empty alias falls back to the plain label.
            holder.nameView.setText(TextUtils.isEmpty(bean.alias_label) ? bean.label : bean.alias_label);

            // Each branch sets both the text colour and the background, so recycled views show the
            // current bean's state.
            if (containsValue(selectedList, bean.value)) {
                holder.nameView.setTextColor(GlobalContext.getResources().getColor(R.color.district_item_selected_text_color));
                holder.nameView.setBackgroundResource(R.drawable.city_bg_round_rect_fff3f1_2radius_selector);
            } else {
                holder.nameView.setTextColor(GlobalContext.getResources().getColor(R.color.district_item_text_color));
                holder.nameView.setBackgroundResource(R.drawable.bg_round_rect_f6f6f6_2radius_for_area);
            }

            // The callback is called without a null check, so a listener must be registered before
            // any label is tapped.
            holder.nameView.setOnClickListener(new View.OnClickListener() {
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

        TextView nameView;


        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
        }
    }

}
