/*
 * Builds each row in code: a SwipeItemLayout holding a card label and a red delete label, both
 * padded by 16dp converted to pixels. Binding shows the bank name with the card number's last four
 * digits and closes any swipe left open by a recycled row. Card taps and delete taps are reported
 * with the row's position at tap time. The adapter never removes a card itself; the host changes
 * the list through setData and notifies.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.beans.UnionPayBankCardBean;
import com.norvozo.app.utils.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's bank cards for a UnionPay payment: each row shows the bank and the card's last four
 * digits; a tap picks the card, and a sideways drag shows its delete button.
 */
public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position, View view);
    }

    private final Context context;
    /**
     * Never null: the constructor and setData both swap null for an empty list, so getItemCount
     * returns 0 instead of throwing.
     */
    private List<UnionPayBankCardBean.BankCardData> cards;
    private OnItemClickListener clickListener;
    private OnItemDeleteListener deleteListener;

    public BankCardAdapter(Context context, List<UnionPayBankCardBean.BankCardData> cards) {
        this.context = context;
        this.cards = cards == null ? new ArrayList<>() : cards;
    }

    /**
     * Does not notify, so the caller calls notifyDataSetChanged after this.
     */
    public void setData(List<UnionPayBankCardBean.BankCardData> cards) {
        this.cards = cards == null ? new ArrayList<>() : cards;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        deleteListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Converts 16dp to pixels, with the cast cutting off any fraction: density 2.0 gives 32 px
        // and 2.625 gives 42.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        SwipeItemLayout row = new SwipeItemLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView card = new TextView(context);
        card.setPadding(pad, pad, pad, pad);
        card.setTextColor(Color.BLACK);
        row.addView(card);
        TextView delete = new TextView(context);
        delete.setText(R.string.delete);
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(Color.RED);
        delete.setGravity(Gravity.CENTER);
        delete.setPadding(pad, pad, pad, pad);
        row.addView(delete);
        return new Holder(row, card, delete);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        UnionPayBankCardBean.BankCardData data = cards.get(position);
        String number = data.getBankCardNo() == null ? "" : data.getBankCardNo();
        // Numbers of four digits or fewer are shown whole. For example, "6222021234" gives "1234"
        // and "123" stays "123", while a null number gives "" and a label like "Bank ()".
        String tail = number.length() > 4 ? number.substring(number.length() - 4) : number;
        String bank = data.getBankCardName() == null ? "" : data.getBankCardName();
        holder.card.setText(bank + " (" + tail + ")");
        ((SwipeItemLayout) holder.itemView).close();
        holder.card.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
        holder.delete.setOnClickListener(v -> {
            ((SwipeItemLayout) holder.itemView).close();
            if (deleteListener != null) {
                // The position is read at tap time and can be NO_POSITION (-1) while the list is
                // changing.
                deleteListener.onItemDelete(holder.getAdapterPosition(), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Keeps both labels so bind needs no view lookups; itemView is the SwipeItemLayout, which bind
     * casts back to close it.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView card;
        final TextView delete;

        Holder(View itemView, TextView card, TextView delete) {
            super(itemView);
            this.card = card;
            this.delete = delete;
        }
    }
}
