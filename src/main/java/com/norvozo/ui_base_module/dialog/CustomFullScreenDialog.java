/*
 * Makes a CommonDialog's window fill the screen: on each show, after the base setup, the window is
 * sized to match its parent in both directions.
 */
package com.norvozo.ui_base_module.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

/**
 * A dialog whose window fills the whole screen.
 */
public class CustomFullScreenDialog extends CommonDialog {

    public CustomFullScreenDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initDialogAttrs(Context context) {
        // Runs first so the base transparent background is kept.
        super.initDialogAttrs(context);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
