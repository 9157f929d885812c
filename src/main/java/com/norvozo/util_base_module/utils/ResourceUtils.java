/*
 * Returns the Resources of the application held by GlobalContext, so GlobalContext.attach must
 * already have run.
 */
package com.norvozo.util_base_module.utils;

import android.content.res.Resources;

/**
 * The application's resources.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static Resources getResources() {
        return GlobalContext.getResources();
    }
}
