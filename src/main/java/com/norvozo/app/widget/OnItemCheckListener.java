package com.norvozo.app.widget;

import android.widget.CompoundButton;

/**
 * An item of a list checked or unchecked.
 */
public interface OnItemCheckListener<T> {
    void onItemChecked(CompoundButton button, T item, boolean isChecked);
}
