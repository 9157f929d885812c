package com.tool.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Shows and closes dialogs without crashing when their screen is already going away.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Shows the dialog unless it is null, already showing, or its activity is finishing.
     */
    public static void safeShow(Dialog dialog) {
        if (dialog == null || dialog.isShowing() || isGone(dialog.getContext())) {
            return;
        }
        try {
            dialog.show();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the dialog if it is showing; a window that is already gone is ignored.
     */
    public static void safeDismiss(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static boolean isGone(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
