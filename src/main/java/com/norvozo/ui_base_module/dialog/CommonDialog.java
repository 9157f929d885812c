package com.norvozo.ui_base_module.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

/**
 * Base of the app's dialogs. Before each show it calls {@link #initDialogAttrs(Context)}, where a
 * dialog sets its window size, gravity and flags; {@link #enableKeyListener()} decides whether
 * the back key closes it.
 */
public class CommonDialog extends android.app.Dialog {

    public CommonDialog(@NonNull Context context) {
        super(context);
    }

    public CommonDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Sets the window up before the dialog shows: no title bar and a clear background, so the
     * content view draws its own shape.
     */
    protected void initDialogAttrs(Context context) {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Whether the back key closes the dialog; true unless a dialog says otherwise.
     */
    protected boolean enableKeyListener() {
        return true;
    }

    @Override
    public void show() {
        initDialogAttrs(getContext());
        super.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !enableKeyListener()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
