// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// the system bars' sizes.
package com.xuexiang.xui.utils;

import android.content.Context;
import android.content.res.Resources;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** The navigation bar's height in pixels as the system gives it, or 0 where it has none. */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
