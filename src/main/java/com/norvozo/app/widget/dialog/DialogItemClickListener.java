package com.norvozo.app.widget.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * A tap on an item of a dialog's list: the dialog, the view, the item and its index.
 */
public interface DialogItemClickListener<T> {
    void onItemClick(Dialog dialog, View view, T item, int position);
}
