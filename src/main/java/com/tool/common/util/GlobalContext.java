package com.tool.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The application context, for code of the common library that names it here; it is the one that
 * {@link com.norvozo.util_base_module.utils.GlobalContext} holds.
 */
public final class GlobalContext {

    private GlobalContext() {
    }

    public static Context getAppContext() {
        return com.norvozo.util_base_module.utils.GlobalContext.getAppContext();
    }

    public static boolean isDebug() {
        return com.norvozo.util_base_module.utils.GlobalContext.isDebug();
    }

    public static String getPackageName() {
        return com.norvozo.util_base_module.utils.GlobalContext.getPackageName();
    }

    public static PackageManager getPackageManager() {
        return com.norvozo.util_base_module.utils.GlobalContext.getPackageManager();
    }

    public static ContentResolver getContentResolver() {
        return com.norvozo.util_base_module.utils.GlobalContext.getContentResolver();
    }
}
