package com.norvozo.app.widget;

import android.view.View;

/**
 * A tap on an item of a list: the view, the item and its index.
 */
public interface ItemClickListener3<T> {
    void onItemClick(View view, T item, int position);
}
