package com.tool.common.ui.statusbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Status bar and navigation bar sizes, and screens that draw under the status bar.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        return BatteryFitUtil.getStatusBarHeight(context);
    }

    public static int statusBarHeight(Context context) {
        return BatteryFitUtil.getStatusBarHeight(context);
    }

    /**
     * The height of the navigation bar in pixels; 0 when the system names none.
     */
    public static int getNavigationBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int resId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * A transparent status bar over the content.
     */
    public static void setTransparent(Activity activity) {
        BatteryFitUtil.transparencyBar(activity);
    }

    /**
     * A transparent status bar over the content, with light icons for the dark full-screen
     * content (videos) it is used for.
     */
    public static void setImmersive(Activity activity) {
        BatteryFitUtil.transparencyBar(activity);
        BatteryFitUtil.setStatusBarDarkMode(activity);
    }

    /**
     * Keeps the view clear of the status bar, by its top margin.
     */
    public static void fitStatusBar(View view) {
        BatteryFitUtil.fitBatteryMargin(view);
    }
}
