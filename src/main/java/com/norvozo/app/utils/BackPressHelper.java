package com.norvozo.app.utils;

import android.app.Activity;

/**
 * Leaving a screen by its back key: the keyboard closes first.
 */
public final class BackPressHelper {

    private BackPressHelper() {
    }

    public static void onBack(Activity activity) {
        KeyboardUtils.getInstance().hideKeyboard(activity);
        activity.finish();
    }
}
