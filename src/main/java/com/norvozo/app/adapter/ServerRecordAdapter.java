package com.norvozo.app.adapter;

import android.content.Context;

import com.norvozo.app.beans.DataHolder;

import java.util.List;

/**
 * The service record of an order (the newer order screen's name for the same list).
 */
public class ServerRecordAdapter extends DataHolderAdapter {

    public ServerRecordAdapter(Context context, List<DataHolder> items) {
        super(context, items);
    }
}
