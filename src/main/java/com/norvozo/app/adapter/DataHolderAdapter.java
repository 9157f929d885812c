package com.norvozo.app.adapter;

import android.content.Context;

import com.norvozo.app.beans.DataHolder;

import java.util.List;

/**
 * The service record of an order: each entry's title, detail and time. The list is the screen's,
 * which fills it and notifies.
 */
public class DataHolderAdapter extends RowListAdapter<DataHolder> {

    public DataHolderAdapter(Context context, List<DataHolder> items) {
        setData(items);
    }

    @Override
    protected void bind(Holders.Row row, DataHolder item, int position) {
        row.bind(null, item.titleStr, item.subTitleStr, item.tvTime);
    }
}
