/*
 * Binds a list of bank cards to rows built in code, each with a text for the bank and last four
 * digits followed by two text buttons. Taps are not acted on here: they pass the row's current
 * adapter position to the listener set by the screen, and the listener decides what follows.
 */
package com.norvozo.app.payment.bank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.beans.CardListTwoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's bank accounts (CardManagerActivity): each row shows the bank and the account's last
 * four digits, with buttons to make it the default account or to unbind it.
 */
public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.Holder> {

    public interface OnCardItemClickListener {
        void onSetDefaultClick(int position);

        void onUnbindClick(int position);
    }

    private final Context context;
    private List<CardListTwoBean.CardListTwoData> cards = new ArrayList<>();
    private OnCardItemClickListener listener;

    public CardListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CardListTwoBean.CardListTwoData> cards) {
        // The given list is kept, not copied, and null becomes an empty list so getItemCount
        // always has a size. Every row is redrawn.
        this.cards = cards == null ? new ArrayList<>() : cards;
        notifyDataSetChanged();
    }

    public void setOnCardItemClickListener(OnCardItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 16 dp in pixels: at density 2.0 this is 32, so rows get 32 px on each side and buttons
        // get 16 px left and right.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(pad, pad, pad, pad);
        TextView card = new TextView(context);
        card.setTextColor(Color.BLACK);
        // Width 0 with weight 1 lets the card text take whatever width the two buttons leave.
        row.addView(card, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView setDefault = button(R.string.card_list_set_default, Color.parseColor("#1E88E5"), pad);
        row.addView(setDefault);
        TextView unbind = button(R.string.card_list_unbind, Color.RED, pad);
        row.addView(unbind);
        return new Holder(row, card, setDefault, unbind);
    }

    private TextView button(int text, int color, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setPadding(pad / 2, 0, pad / 2, 0);
        return button;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CardListTwoBean.CardListTwoData data = cards.get(position);
        String number = data.getBankCardNo() == null ? "" : data.getBankCardNo();
        // Only the last four characters are shown, so "6222021234567890" shows as "7890". A number
        // of four or fewer characters is shown whole, and a null number is shown as empty.
        String tail = number.length() > 4 ? number.substring(number.length() - 4) : number;
        holder.card.setText((data.getBankName() == null ? "" : data.getBankName()) + " (" + tail + ")");
        // Listeners are set again on every bind because holders are reused for other rows. The
        // position is read at tap time, so a moved row reports where it is now and a removed one
        // reports RecyclerView.NO_POSITION (-1).
        holder.setDefault.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSetDefaultClick(holder.getAdapterPosition());
            }
        });
        holder.unbind.setOnClickListener(v -> {
            if (listener != null) {
                listener.onUnbindClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView card;
        final TextView setDefault;
        final TextView unbind;

        Holder(View row, TextView card, TextView setDefault, TextView unbind) {
            super(row);
            this.card = card;
            this.setDefault = setDefault;
            this.unbind = unbind;
        }
    }
}
