/*
 * Keeps at most one loading dialog at a time in a shared instance. Showing a dialog first
 * dismisses the one before it, and cancelling dismisses the current dialog and forgets it.
 */
package com.veltefen.face.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one loading dialog of the face check.
 */
public class EidLoadingDialogUtils {
    private static final EidLoadingDialogUtils INSTANCE = new EidLoadingDialogUtils();

    private Dialog dialog;

    public static EidLoadingDialogUtils getInstance() {
        return INSTANCE;
    }

    public void showLoadingDialog(Context context, String message, boolean cancelable) {
        // Dismissing first means a second show replaces the old dialog instead of stacking one
        // that this class could no longer reach or dismiss.
        cancelLoadingDialog();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.addView(new ProgressBar(context));
        // The text row is added only for a non-empty message, so null or an empty message shows
        // just the spinner.
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            content.addView(text);
        }
        dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        if (dialog.getWindow() != null) {
            // With a transparent window background, only the spinner and the white text appear
            // over the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public void cancelLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The field is cleared even when the dialog was already hidden, so a later cancel does
        // nothing.
        dialog = null;
    }
}
