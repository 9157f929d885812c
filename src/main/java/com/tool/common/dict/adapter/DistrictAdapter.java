/*
 * Backs a RecyclerView list of district rows grouped by each bean's first field, with an optional
 * header view taking adapter position 0. A map from group key to the data index of that group's
 * first row is rebuilt whenever data is set and is refreshed again while rows bind.
 * getIndexToPosition uses that map to turn a group key into a scroll target, adding one when a
 * header exists. Each row shows its group title only when it starts a new group, and is marked
 * selected when its value matches a bean in the selected list. Clicks report the data index, not
 * the adapter position.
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
public class DistrictAdapter extends RecyclerView.Adapter<DistrictAdapter.ViewHolder> {

    public final static int TYPE_HEADER = 0;  // 说明是带有Header的
    public final static int TYPE_NORMAL = 1;  // 说明是不带有header和footer的
    private View headerView = null;

    /**
     * Group key to the data index of its first row; adapter positions are one higher when a header
     * is present.
     */
    private Map<String, Integer> groupIndexMap = new HashMap<>();

    private List<DistrictBean> dataList;
    private List<DistrictBean> selectedList;

    OnItemClickListener onItemClickListener;

    public DistrictAdapter() {
    }

    public DistrictAdapter(List<DistrictBean> dataList) {
        this.dataList = dataList;

        buildGroupIndex();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, DistrictBean city);
    }

    /**
     * Walks the list once and keeps only the first index seen per key, so keys A, A, B give A→0
     * and B→2. Null or empty data leaves the map empty.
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
     * Linear match on the value field. A null or empty list, or an empty value, returns false
     * without scanning, and each listed bean needs a non-null value because equals is called on
     * it.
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
     * Takes a data index, not an adapter position, so callers subtract the header offset
     * themselves. Index 0 always starts a group; any other index starts one when its key differs
     * from the row before it.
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
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * 设置数据源
     */
    public void setAllData(List<DistrictBean> mData) {
        dataList = mData;
        notifyDataSetChanged();

        // Rebuilds the group index from the new list, which is held by reference rather than
        // copied.
        buildGroupIndex();
    }

    /**
     * Only affects highlighting; every row is rebound so old and new selections both redraw.
     */
    public void setSelectedList(List<DistrictBean> selectedList) {
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }

    public List<DistrictBean> getSelectedList() {
        return selectedList;
    }

    /**
     * Swapping one header for another sends a removal and then an insertion at 0, so the item
     * count stays consistent. Setting null when no header exists sends nothing.
     */
    public void setHeaderView(View headView) {
        View oldHeader = headerView;
        headerView = headView;
        // A header replaced or cleared gives up adapter position 0 first.
        if (oldHeader != null) {
            notifyItemRemoved(0);
        }
        if (headView != null) {
            notifyItemInserted(0);
        }
    }

    /**
     * Turns a group key into an adapter position. Key B at data index 2 gives 3 with a header and
     * 2 without; an unknown key gives -1.
     */
    public int getIndexToPosition(String key) {
        return groupIndexMap.containsKey(key) ? groupIndexMap.get(key) + (headerView == null ? 0 : 1) : -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 with a header set is TYPE_HEADER; every other position is a normal row.
        if (headerView == null) {
            return TYPE_NORMAL;
        } else if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public DistrictAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 判断holder的类型
        if (headerView != null && viewType == TYPE_HEADER) {
            // Header的组件不需要Holder那些资源来处理
            return new DistrictAdapter.ViewHolder(headerView);
        }

        // 运行到此处意味着加载真正的holder进来
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_list_item, parent, false);
        return new DistrictAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
        // Header rows have nothing to bind.
        if (getItemViewType(pos) == TYPE_HEADER) {
            return;
        }
        // Shift to a data index: with a header, adapter position 1 maps to data index 0.
        final int position = headerView != null ? pos - 1 : pos;
        holder.titleView.setText(dataList.get(position).first);

        // The title follows the same rule as isGroupHeader. GONE also removes the title's space on
        // follow-on rows of a group.
        if (position == 0) {
            holder.titleView.setVisibility(View.VISIBLE);
        } else if (dataList.get(position).first.equals(dataList.get(position - 1).first)) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
        }

        // A visible title stores its key as a tag and overwrites that key's map entry with this
        // data index.
        if (holder.titleView.getVisibility() == View.VISIBLE) {
            holder.titleView.setTag(dataList.get(position).first);
            groupIndexMap.put(dataList.get(position).first, position);
        }

        final DistrictBean bean = dataList.get(position);
        holder.nameView.setText(bean.label);
        // Selection is matched by value, so a different bean instance with an equal value still
        // highlights.
        if (containsValue(selectedList, bean.value)) {
            holder.nameView.setTextColor(GlobalContext.getResources().getColor(R.color.district_item_selected_text_color));
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setTextColor(GlobalContext.getResources().getColor(R.color.district_item_text_color));
            holder.selectedIcon.setVisibility(View.INVISIBLE);
        }

        // The callback receives the data index fixed at bind time, which does not count the
        // header.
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
        // Null or empty data yields zero rows, plus one when a header is set, so a header can show
        // on its own.
        int size = dataList != null && dataList.size() > 0 ? dataList.size() : 0;
        return headerView != null ? (size + 1) : size;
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
