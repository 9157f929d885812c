/*
 * Passes each start to ActivityStarter and drops the boolean it returns.
 */
package com.tool.common.util;

import android.content.Context;
import android.content.Intent;

/**
 * Starts screens (see {@link ActivityStarter}).
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Context context, Intent intent) {
        // A null context or intent, or an intent no screen answers, starts nothing and gives no
        // sign.
        ActivityStarter.start(context, intent);
    }
}
