// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// dp to pixel conversion and the display height.
package com.xuexiang.xui.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The display's height in pixels; with includeNavigationBar the full screen, otherwise the
     * part that apps draw in.
     */
    public static int getDisplayHeight(Context context, boolean includeNavigationBar) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm == null) {
            return context.getResources().getDisplayMetrics().heightPixels;
        }
        if (includeNavigationBar) {
            wm.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.heightPixels;
    }
}
