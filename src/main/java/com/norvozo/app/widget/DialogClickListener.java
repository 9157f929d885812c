package com.norvozo.app.widget;

import android.app.Dialog;
import android.view.View;

/**
 * A choice made in a dialog: the dialog, the tapped view and the chosen value.
 */
public interface DialogClickListener<T> {
    void onClick(Dialog dialog, View view, T value);
}
