/*
 * Lists top-level districts in a single-choice column where one position, starting at 0, is
 * highlighted with a red dot, the selected text colour and fake bold text. Clicking a row moves
 * the selection there, redraws the list and then informs any listener. getSelectedData reads the
 * bean at the current selection.
 */
package com.tool.common.dict.adapter;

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

public class GlobalDistrictAdapter extends RecyclerView.Adapter<GlobalDistrictAdapter.ViewHolder> {

    private List<DistrictBean> dataList;

    OnItemClickListener onItemClickListener;

    /**
     * Index into dataList of the highlighted row. setAllData does not reset it, so a new list
     * keeps the old index.
     */
    int selectedPosition = 0;

    public GlobalDistrictAdapter() {
    }

    public GlobalDistrictAdapter(List<DistrictBean> dataList) {
        this.dataList = dataList;

    }

    /**
     * Requires data holding at least selectedPosition + 1 items.
     */
    public DistrictBean getSelectedData() {
        return dataList.get(selectedPosition);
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
     * 直接指定选中项
     */
    public void setSelectedPosition(int index) {
        // Redraws all rows because both the previously selected row and the newly selected row
        // must rebind.
        selectedPosition = index;
        notifyDataSetChanged();
    }

    @Override
    public GlobalDistrictAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_global_list_item, parent, false);
        return new GlobalDistrictAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GlobalDistrictAdapter.ViewHolder holder, int position) {
        if (holder != null) {

            final DistrictBean bean = dataList.get(position);

            holder.nameView.setText(bean.label);

            // Both branches set the dot, the colour and the bold flag, so a recycled view never
            // keeps the look of its previous row.
            if (selectedPosition == position) {
                holder.redDotView.setVisibility(View.VISIBLE);
                holder.nameView.setTextColor(GlobalContext.getResources().getColor(R.color.district_item_selected_text_color));
                holder.nameView.getPaint().setFakeBoldText(true);
            } else {
                holder.redDotView.setVisibility(View.INVISIBLE);
                holder.nameView.setTextColor(GlobalContext.getResources().getColor(R.color.district_item_text_color));
                holder.nameView.getPaint().setFakeBoldText(false);
            }

            // The handler is always attached; a registered listener is notified when a row is
            // clicked.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is updated before the listener runs, so getSelectedData inside
                    // the callback already returns the clicked bean.
                    setSelectedPosition(position);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, bean);
                    }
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
        View redDotView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            redDotView = itemView.findViewById(R.id.redView);
        }
    }

}
