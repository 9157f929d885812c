package com.tool.common.util;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.StringRes;

import com.norvozo.util_base_module.utils.GlobalContext;

/**
 * The application context of the common library. The application calls {@link #init} and
 * {@link #attach} first thing, before any other code asks for a context.
 */
public final class AppContext {

    private static Application application;

    private AppContext() {
    }

    /**
     * Keeps the application and reads its build information.
     */
    public static void init(Application app) {
        application = app;
        BuildUtils.Companion.initBuildInfo(app);
    }

    /**
     * Hands the application on to the base modules' {@link GlobalContext}.
     */
    public static void attach(Application app) {
        GlobalContext.attach(app);
    }

    public static Context get() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static Context context() {
        return application;
    }

    public static Resources getResources() {
        return application.getResources();
    }

    public static ContentResolver getContentResolver() {
        return application.getContentResolver();
    }

    public static String getString(@StringRes int resId) {
        return application.getString(resId);
    }

    public static boolean isDebug() {
        return GlobalContext.isDebug();
    }

    /**
     * The application id, which is the package name of the application.
     */
    public static String getApplicationId() {
        return application.getPackageName();
    }
}
