package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.OrderListBean;

/**
 * The orders between the user and one member (ChatTransactionOrderActivity, type "3"): each row
 * the order's picture, title, state and time, and its price; a tap tells the item listener.
 */
public class TransactionOrderAdapter extends BaseListAdapter<OrderListBean> {

    public TransactionOrderAdapter(Context context, String type, String phone) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderListBean order = listData.get(position);
        ((Holders.Row) holder).bind(order.getImageUrl(), order.getTitle(),
                order.getStatusName() + "  " + order.getCreateTime(), order.getPriceStr());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(order, holder.getAdapterPosition());
            }
        });
    }
}
