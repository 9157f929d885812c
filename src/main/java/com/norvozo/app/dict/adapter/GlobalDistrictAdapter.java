/*
 * Single-choice district list in which selectedPosition marks one row with a red dot, the selected
 * color and fake-bold text, while the other rows are reset. Tapping a row moves the selection
 * first and then calls the listener, and setSelectedPosition can move it from outside. The
 * selection starts at position 0 and setAllData does not reset it.
 */
package com.norvozo.app.dict.adapter;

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

public class GlobalDistrictAdapter extends RecyclerView.Adapter<GlobalDistrictAdapter.GlobalDistrictViewHolder> {
    private List<DistrictDictModel> items;
    /**
     * Index into items. The default 0 makes the first row selected before any tap.
     */
    int selectedPosition = 0;
    OnGlobalDistrictClickListener listener;

    static class GlobalDistrictViewHolder extends RecyclerView.ViewHolder {

        public static int sCount = 0;


        TextView nameView;
        View redDot;

        public GlobalDistrictViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            redDot = itemView.findViewById(R.id.redView);
        }
    }

    public interface OnGlobalDistrictClickListener<T> {
        void onItemClick(int position, DistrictDictModel model);
    }


    public GlobalDistrictAdapter(List<DistrictDictModel> itemList) {
        this.items = itemList;

    }

    public GlobalDistrictAdapter() {
    }


    public void setOnGlobalDistrictClickListener(OnGlobalDistrictClickListener listener) {
        this.listener = listener;
    }

    /**
     * Requires a non-null list with selectedPosition inside it, otherwise List.get throws.
     */
    public DistrictDictModel getSelectedItem() {
        return items.get(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return items == null || items.size() <= 0 ? 0 : items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull GlobalDistrictViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }

        DistrictDictModel cur = items.get(position);
        holder.nameView.setText(cur.label);
        // Every attribute is set in both branches because recycled holders carry the previous
        // row's styling. Fake bold is applied to the text paint.
        if (selectedPosition == position) {
            holder.redDot.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(ResourceUtils.getResources().getColor(R.color.district_item_selected_text_color));
            holder.nameView.getPaint().setFakeBoldText(true);
        } else {
            holder.redDot.setVisibility(View.INVISIBLE);
            holder.nameView.setTextColor(ResourceUtils.getResources().getColor(R.color.district_item_text_color));
            holder.nameView.getPaint().setFakeBoldText(false);

        }

        // The listener is called without a null check, so it must be set before any row is tapped.
        // The selection is updated first, so getSelectedItem inside the callback already returns
        // the tapped row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(position);
                listener.onItemClick(position, cur);
            }
        });

    }


    @NonNull
    @Override
    public GlobalDistrictViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_global_list_item, parent, false);
        return new GlobalDistrictViewHolder(itemView);
    }


    public void setAllData(List<DistrictDictModel> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows, not only the old and new ones, so the marker moves and the previous row
     * loses its styling.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
