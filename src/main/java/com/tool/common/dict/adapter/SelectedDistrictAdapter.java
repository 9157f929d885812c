/*
 * Holds and shows the districts picked so far, and setData applies one pick as a toggle under a
 * maximum count. A pick whose value is already present is removed. Otherwise, entries whose full
 * value starts with the pick's full value, or is a prefix of it, are dropped, and the pick is
 * added only if room remains. The return code tells the caller the outcome: 0 for nothing changed,
 * 1 for removed, 2 for added.
 */
package com.tool.common.dict.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tool.common.R;
import com.tool.common.dict.entity.DistrictBean;

import java.util.ArrayList;
import java.util.List;

public class SelectedDistrictAdapter extends RecyclerView.Adapter<SelectedDistrictAdapter.ViewHolder> {

    private List<DistrictBean> dataList;

    OnItemClickListener onItemClickListener;

    public SelectedDistrictAdapter() {
    }

    public SelectedDistrictAdapter(List<DistrictBean> dataList) {
        this.dataList = dataList;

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

    public List<DistrictBean> getList() {
        return dataList;
    }

    /**
     * Worked example with max 3 and a list holding full values 1005 and 20: picking 10 drops 1005
     * because it starts with 10, leaving one item, so 10 is added and 2 is returned.
     */
    public int setData(DistrictBean selectedBean, int maxSelectedCount) {
        boolean isDeleted = false;
        int action = 0;
        if (dataList != null) {
            for (DistrictBean bean : dataList) {
                // The break right after remove keeps the for-each iterator from advancing over the
                // changed list.
                if(bean.value.equals(selectedBean.value)) {
                    dataList.remove(bean);
                    isDeleted = true;
                    action = 1;
                    break;
                }
            }
        } else {
            // A null list is replaced by a new empty one, so the add step below has a list to use.
            dataList = new ArrayList<>();
        }

        if (!isDeleted) {
            // 移除上级地区及其下级地区
            if (maxSelectedCount == 1) {
                dataList.clear();
            }
            // Matches are collected first and removed afterwards, since removing inside the
            // for-each loop would break its iteration.
            List<DistrictBean> deletedBeans = new ArrayList<>();
            for (DistrictBean bean : dataList) {
                // indexOf(...) == 0 is a starts-with test in both directions, so both ancestors
                // and descendants of the pick are caught.
                if (bean.full_value.indexOf(selectedBean.full_value) == 0 ||
                        selectedBean.full_value.indexOf(bean.full_value) == 0) {
                    deletedBeans.add(bean);
                }
            }
            if (deletedBeans.size() > 0) {
                dataList.removeAll(deletedBeans);
            }
            // If the list is still full after pruning, nothing is added and action stays 0.
            if (dataList.size() < maxSelectedCount) {
                dataList.add(selectedBean);
                action = 2;
            }
        }
        notifyDataSetChanged();
        return action;
    }

    @Override
    public SelectedDistrictAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_selected_city_item, null, false);
        return new SelectedDistrictAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedDistrictAdapter.ViewHolder holder, int position) {
        if (holder != null) {

            final DistrictBean bean = dataList.get(position);

            String name = bean.label;

            // Beans flagged is_repeat show their parent label after the label in full-width
            // brackets.
            if (bean.is_repeat) {
                name += "（" + bean.parent_label + "）";
            }

            holder.nameView.setText(name);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is called without a null check, so a listener must be
                    // registered before rows are tapped.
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
