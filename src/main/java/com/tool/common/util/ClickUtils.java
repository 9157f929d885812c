package com.tool.common.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Tells a repeated tap from a new one, so a double tap does not start a job twice. Each method
 * gives true for a tap that comes too soon after the one before; callers then drop it.
 */
public final class ClickUtils {

    private static final long DEFAULT_INTERVAL = 500L;

    private static long lastClickTime;
    private static int lastViewId = View.NO_ID;
    private static int lastViewHash;

    private ClickUtils() {
    }

    /**
     * True when any tap came within the interval before this one.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < DEFAULT_INTERVAL;
        lastClickTime = now;
        lastViewHash = 0;
        lastViewId = View.NO_ID;
        return fast;
    }

    public static boolean isFastClick(View view) {
        return isFastDoubleClick(DEFAULT_INTERVAL, view);
    }

    public static boolean isFastDoubleClick(View view) {
        return isFastDoubleClick(DEFAULT_INTERVAL, view);
    }

    /**
     * True when the same view (the same object, or a view with the same id) was tapped within
     * the interval.
     */
    public static synchronized boolean isFastDoubleClick(long interval, View view) {
        long now = SystemClock.elapsedRealtime();
        int id = view != null ? view.getId() : View.NO_ID;
        boolean same = System.identityHashCode(view) == lastViewHash || (id != View.NO_ID && id == lastViewId);
        boolean fast = same && now - lastClickTime < interval;
        lastClickTime = now;
        lastViewHash = System.identityHashCode(view);
        lastViewId = id;
        return fast;
    }
}
