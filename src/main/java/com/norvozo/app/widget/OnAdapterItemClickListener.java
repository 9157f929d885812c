package com.norvozo.app.widget;

import android.view.View;

/**
 * A tap on an adapter's row: the row's view and its index.
 */
public interface OnAdapterItemClickListener {
    void onItemClick(View itemView, int position);
}
