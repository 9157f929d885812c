/*
 * Shows a province's cities as rows built and styled by ParentDistrictAdapter.DistrictRows, each
 * given its name and selected flag. A tap hands the DistrictBean and its position to the
 * ChildSelectListener. setData replaces the whole list and redraws every row.
 */
package com.norvozo.app.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.adapter.ParentDistrictAdapter.DistrictRows;
import com.norvozo.app.gpbean.DistrictBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities of the picked province on the right of ChoiseCityListActivity; a tap tells the
 * listener, which returns that city.
 */
public class ChildDistrictAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ChildSelectListener {
        void onClick(Object o, int position);
    }

    private List<DistrictBean> data = new ArrayList<>();
    private ChildSelectListener listener;

    public ChildDistrictAdapter(Context context) {
    }

    public void setData(List<DistrictBean> data) {
        // Null becomes an empty list, so getItemCount and binding never meet null; any list given
        // is kept by reference.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ChildSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(DistrictRows.row(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DistrictBean district = data.get(position);
        DistrictRows.bind((TextView) holder.itemView, district.getCategoryname(), district.isSelected());
        // The position is the one captured at bind time, not read at tap time; without a listener
        // the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(district, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
