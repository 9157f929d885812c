/*
 * Lets one RecyclerView.Adapter also serve as a ListAdapter, so a subclass writes only the
 * RecyclerView holder methods. RecyclerView notifications reach a private DataSetObservable
 * through an observer registered in the constructor, and ListView observers register on that
 * observable. getView makes a holder or takes a reused one from the row's tag, then binds it
 * through onBindViewHolder.
 */
package com.norvozo.app.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter that serves a RecyclerView and a ListView alike: the ListView's rows are made
 * and bound by the same holders, and a change told to the RecyclerView reaches the ListView too.
 * (Some older screens show the same list in either.)
 */
abstract class DualAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements ListAdapter {

    /**
     * Holds the ListView observers, kept apart from the RecyclerView's own observers.
     */
    private final DataSetObservable listObservers = new DataSetObservable();

    DualAdapter() {
        // Each range notification below is widened to a whole-list notifyChanged, since a
        // DataSetObserver has no range calls.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                listObservers.notifyChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                listObservers.notifyChanged();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                listObservers.notifyChanged();
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                listObservers.notifyChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not a data item, so a ListView caller of getItem receives
        // an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type, so any recycled convertView carries the same kind of holder, which
        // the cast in getView relies on.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        listObservers.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        listObservers.unregisterObserver(observer);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A convertView is a row this method returned earlier, so its tag is the holder stored
        // below.
        VH holder = convertView == null ? onCreateViewHolder(parent, getItemViewType(position))
                : (VH) convertView.getTag();
        // The tag is set on every call, for new and reused holders alike, so the next reuse finds
        // it.
        holder.itemView.setTag(holder);
        onBindViewHolder(holder, position);
        return holder.itemView;
    }
}
