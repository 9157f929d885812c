/*
 * Shows search results as one row per district. Each row's full label has every occurrence of the
 * keyword wrapped in a red font tag and is rendered through Html.fromHtml. setAllData swaps in the
 * result list and keyword together and redraws, and clicks report the clicked position and bean.
 */
package com.tool.common.dict.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tool.common.R;
import com.tool.common.dict.entity.DistrictBean;

import java.util.List;

public class DistrictSearchAdapter extends RecyclerView.Adapter<DistrictSearchAdapter.ViewHolder> {

    List<DistrictBean> dataList;
    String keyword;

    OnItemClickListener onItemClickListener;

    public DistrictSearchAdapter() {
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, DistrictBean city);
    }

    /**
     * 设置点击的监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * 设置数据源
     */
    public void setAllData(List<DistrictBean> dataList, String keyword) {
        // A null result list empties the current list in place rather than dropping it, which also
        // empties it for any other holder of that list.
        if (dataList == null) {
            if (this.dataList != null) {
                this.dataList.clear();
            }
        } else {
            // The new list is kept by reference, not copied.
            this.dataList = dataList;
        }

        this.keyword = keyword;

        notifyDataSetChanged();
    }


    @Override
    public DistrictSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_search_list_item, parent, false);
        return new DistrictSearchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {

        final DistrictBean bean = dataList.get(pos);

        // String.replace is case-sensitive and substitutes every occurrence, so keyword ab in
        // label abcab colours both ab runs.
        holder.nameView.setText(Html.fromHtml(bean.full_label.replace(keyword, "<font color=\"red\">" + keyword + "</font>")));

        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pos is the adapter position captured when the row was bound.
                    onItemClickListener.onItemClick(pos, bean);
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
