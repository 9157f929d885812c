/*
 * Shows PartnerRecordList entries in the shared Holders.Row layout: photo, nickname, creation
 * time, and a plus-signed fee. setData only swaps the list and does not notify, so the caller must
 * notify the adapter before the change appears. A tap passes the holder's current adapter position
 * and the record's order id to the listener, if one is set.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.getMyPartnerRecordBean.getMyPartnerRecordData.PartnerRecordList;
import com.norvozo.app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The partner income of a period (GainTodayActivity): who paid, when, and the fee; a tap gives the
 * listener the row and the order it came from.
 */
public class PartnerRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, String id);
    }

    private List<PartnerRecordList> records = new ArrayList<>();
    private OnItemClickListener listener;

    public PartnerRecordAdapter(Context context) {
    }

    public void setData(List<PartnerRecordList> records) {
        this.records = records == null ? new ArrayList<>() : records;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PartnerRecordList record = records.get(position);
        ((Holders.Row) holder).bind(record.getPhoto(), record.getNickname(), record.getCreateTime(),
                "+" + AppUtils.formatCurrency("1") + record.getFee());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the row is tapped, so it follows moves made after
                // binding. It can be NO_POSITION (-1) while the row is being removed. The order id
                // still comes from the record captured at bind time.
                listener.onItemClick(holder.getAdapterPosition(), record.getOrderId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
