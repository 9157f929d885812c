package com.norvozo.app.widget.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * What was typed in an input dialog, with the coin type it is counted in.
 */
public interface DialogInputClickListener<T> {
    void onClick(Dialog dialog, View view, T data, String coinType);
}
