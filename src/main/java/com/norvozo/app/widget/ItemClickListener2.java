package com.norvozo.app.widget;

import android.view.View;

/**
 * A tap on a row: the row's view and its index.
 */
public interface ItemClickListener2 {
    void onItemClick(View view, int position);
}
