package com.norvozo.app.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the application and every activity that wraps its base context on the app's language,
 * simplified Chinese, whatever language the device is set to.
 */
public final class LanguageContextWrapper {

    private static final Locale APP_LOCALE = Locale.SIMPLIFIED_CHINESE;
    private static LanguageContextWrapper instance;

    private final Context appContext;

    private LanguageContextWrapper(Context appContext) {
        this.appContext = appContext;
    }

    public static void init(Context context) {
        instance = new LanguageContextWrapper(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
    }

    public static LanguageContextWrapper getInstance() {
        return instance;
    }

    public Locale getLocale() {
        return APP_LOCALE;
    }

    /**
     * Applies the app's language to the application's own resources.
     */
    @SuppressWarnings("deprecation")
    public void refresh() {
        Resources resources = appContext.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(APP_LOCALE);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * The context an activity attaches as its base: the given one with the app's language.
     */
    public static Context wrap(Context base) {
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(APP_LOCALE);
        return base.createConfigurationContext(config);
    }
}
