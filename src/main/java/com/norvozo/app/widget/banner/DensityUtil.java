package com.norvozo.app.widget.banner;

import android.content.Context;

/**
 * dp to pixels, for the banner's dots.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
