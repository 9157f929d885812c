/*
 * Base for ListView adapters that show each item in a Holders.Row: getView builds or reuses the
 * row, and the subclass fills it in bind. setData swaps in a list and refreshes, so the other
 * methods never see null.
 */
package com.norvozo.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter whose rows are the shared picture-title-line-note row.
 */
public abstract class RowListAdapter<T> extends BaseAdapter {

    protected List<T> data = new ArrayList<>();

    public void setData(List<T> data) {
        // Null becomes an empty list, so getCount and getItem need no null check. A non-null list
        // is stored as given.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused view holds its row in the tag set on the next line, so this cast only works for
        // views that this method built.
        Holders.Row row = convertView == null ? new Holders.Row(parent) : (Holders.Row) convertView.getTag();
        row.itemView.setTag(row);
        bind(row, data.get(position), position);
        return row.itemView;
    }

    /** Fills the row for this item. */
    protected abstract void bind(Holders.Row row, T item, int position);
}
