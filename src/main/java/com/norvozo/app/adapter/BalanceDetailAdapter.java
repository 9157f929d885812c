/*
 * Shows each balance record in Holders.Row with its type description, its trade time and the
 * change amount behind its coin symbol. Taps go to an optional listener with the row's current
 * position.
 */
package com.norvozo.app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.BalanceDetailBean;
import com.norvozo.app.utils.AppUtils;

import java.util.List;

/**
 * The records of the balance: what each was, when, and the amount it changed by; a tap gives
 * the record's index.
 */
public class BalanceDetailAdapter extends RecyclerView.Adapter<Holders.Row> {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private final List<BalanceDetailBean> items;
    /**
     * May be null, from the constructor or a later setter; taps are then ignored.
     */
    private OnItemClickListener listener;

    public BalanceDetailAdapter(List<BalanceDetailBean> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holders.Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders.Row holder, int position) {
        BalanceDetailBean bean = items.get(position);
        holder.bind(null, bean.getPartTypeDesc(), bean.getTradeTime(),
                AppUtils.getCoinSymbol(bean.getCoinType()) + bean.getChangeAmount());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time rather than captured at bind, so it stays right
                // after rows move. It can be NO_POSITION (-1) while a row is being removed.
                listener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }
}
