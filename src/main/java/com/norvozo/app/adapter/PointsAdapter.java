/*
 * Binds each PointsBean to a Holders.Row with no picture: the description as title, the creation
 * time below it, and a signed score on the right. setItems swaps the list without notifying, so
 * the caller notifies after calling it. A null list shows nothing.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.PointsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A member's points record: what each change was for, when, and how many points it gave or took
 * (change type "1" gives).
 */
public class PointsAdapter extends RecyclerView.Adapter<Holders.Row> {

    private List<PointsBean> items;

    public PointsAdapter(List<PointsBean> items, Context context, RecyclerView listView) {
        setItems(items);
    }

    public void setItems(List<PointsBean> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holders.Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders.Row holder, int position) {
        PointsBean item = items.get(position);
        // Example: change type "1" with score 20 gives "+20". Any other change type, including
        // null, gives "-20". The score is appended as the bean returns it.
        holder.bind(null, item.getDescrible(), item.getCreatTime(), ("1".equals(item.getChangeType()) ? "+" : "-") + item.getScore());
    }
}
