package com.norvozo.app.widget.dialog;

import com.norvozo.app.widget.ItemClickListener;

/**
 * A tap on an item of a dialog's list: the dialog, the view, the item and its index (the same
 * call as {@link ItemClickListener}, under the name the dialog screens use).
 */
public interface DialogItemClickListener<T> extends ItemClickListener<T> {
}
