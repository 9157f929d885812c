package com.norvozo.app.widget;

import android.app.Dialog;
import android.view.View;

/**
 * A tap on an item of a dialog's list: the dialog, the tapped view, the item and its index.
 */
public interface ItemClickListener<T> {
    void onItemClick(Dialog dialog, View view, T item, int position);
}
