package com.tool.common.ui.widget.dragflow.util;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Sizes of the system's bars.
 */
public final class ViewSizeUtil {

    private ViewSizeUtil() {
    }

    /** The status bar's height in pixels, as the system declares it; 0 when unknown. */
    @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
    public static int getStatusBarHeight(@Nullable Context context) {
        if (context == null) return 0;
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
