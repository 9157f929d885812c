package com.norvozo.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norvozo.app.beans.DataHolder;

import java.util.List;

/**
 * The service record of an order: each entry's title, detail and time.
 */
public class DataHolderAdapter extends BaseAdapter {

    private final List<DataHolder> items;

    public DataHolderAdapter(Context context, List<DataHolder> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holders.Row row = convertView == null ? new Holders.Row(parent) : (Holders.Row) convertView.getTag();
        row.itemView.setTag(row);
        DataHolder item = items.get(position);
        row.bind(null, item.titleStr, item.subTitleStr, item.tvTime);
        return row.itemView;
    }
}
