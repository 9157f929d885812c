package com.norvozo.app.adapter;

import android.content.Context;

import com.norvozo.app.beans.PointExhangeBean;
import com.norvozo.app.widget.ItemClickListener3;

import java.util.List;

/**
 * The coupons that points buy: name, terms, and the points each costs, greyed when the member has
 * too few; a tap on one the member can afford tells the listener.
 */
public class PointsExchangeAdapter extends RowListAdapter<PointExhangeBean> {

    private int score;
    private ItemClickListener3<Object> listener;

    public PointsExchangeAdapter(List<PointExhangeBean> items, Context context) {
        setData(items);
    }

    public void setScore(int score) {
        this.score = score;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener3<Object> listener) {
        this.listener = listener;
    }

    private static int cost(PointExhangeBean item) {
        try {
            return Integer.parseInt(item.getScore().trim());
        } catch (RuntimeException e) {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    protected void bind(Holders.Row row, PointExhangeBean item, int position) {
        boolean affordable = cost(item) <= score;
        row.bind(null, item.getCoupName(), item.getDescrible(), item.getScore());
        row.itemView.setAlpha(affordable ? 1f : 0.5f);
        row.itemView.setOnClickListener(affordable && listener != null ? v -> listener.onItemClick(v, item, position) : null);
    }
}
