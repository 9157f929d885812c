package com.norvozo.util_base_module.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.WindowManager;

import androidx.annotation.StringRes;

/**
 * The application, reachable from code that has no context at hand. The application hands itself
 * in with {@link #attach(Application)} as soon as it starts.
 */
public final class GlobalContext {

    private static Application application;

    private GlobalContext() {
    }

    public static void attach(Application app) {
        application = app;
        // From here on CurrentActManager.ins().getCurrentActivity() follows the resumed activity.
        CurrentActManager.ins().registerLifecycle(app);
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static Resources getResources() {
        return application.getResources();
    }

    public static String getString(@StringRes int resId) {
        return application.getString(resId);
    }

    /**
     * True when the installed application is debuggable.
     */
    public static boolean isDebug() {
        return application != null
                && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getPackageName() {
        return application.getPackageName();
    }

    public static PackageManager getPackageManager() {
        return application.getPackageManager();
    }

    public static ContentResolver getContentResolver() {
        return application.getContentResolver();
    }

    public static ActivityManager getActivityManager() {
        return (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public static WindowManager getWindowManager() {
        return (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
    }
}
