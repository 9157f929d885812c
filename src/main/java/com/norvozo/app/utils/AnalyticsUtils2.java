/*
 * Passes screen events on to AnalyticsUtils.onEvent; trackEvent and report are other names for the
 * same call.
 */
package com.norvozo.app.utils;

import android.content.Context;

/**
 * Counts a screen's events in the usage statistics.
 */
public final class AnalyticsUtils2 {

    private AnalyticsUtils2() {
    }

    public static void onEvent(Context context, String eventId) {
        AnalyticsUtils.onEvent(context, eventId);
    }

    public static void trackEvent(Context c, String id) { onEvent(c, id); }
    public static void report(Context c, String id) { onEvent(c, id); }
}
