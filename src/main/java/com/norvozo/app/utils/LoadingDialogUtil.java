/*
 * Forwards to AppUtils' loading dialog: show needs a context, while dismiss and hide both close
 * the dialog without one.
 */
package com.norvozo.app.utils;

import android.content.Context;

/**
 * The loading dialog, as AppUtils shows it.
 */
public final class LoadingDialogUtil {

    private LoadingDialogUtil() {
    }

    public static void show(Context context) {
        AppUtils.showLoading(context);
    }

    public static void dismiss() {
        AppUtils.dismissLoading();
    }

    public static void hide() {
        AppUtils.dismissLoading();
    }
}
