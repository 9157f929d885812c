package com.norvozo.app.widget.sheet;

import android.app.Dialog;
import android.view.View;

/**
 * A tap on an action of a bottom sheet: the sheet, the view, the action and its index.
 */
public interface OnSheetItemClickListener<T> {
    void onItemClick(Dialog dialog, View view, T action, int position);
}
