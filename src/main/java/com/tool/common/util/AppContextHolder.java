package com.tool.common.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Short access to the application context that {@link AppContext} holds.
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static Context context() {
        return AppContext.getContext();
    }

    public static Resources resources() {
        return AppContext.getResources();
    }
}
