package com.norvozo.app.utils;

import android.app.Activity;

import com.norvozo.app.application.ActivityManager;

/**
 * Keeps screens by their class's simple name, and closes an open screen by that name.
 */
public final class ActivityCollector {

    private static final ActivityCollector INSTANCE = new ActivityCollector();

    public static ActivityCollector getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        ActivityManager.Companion.getInstance().putActivity(activity, activity.getClass().getSimpleName());
    }

    public void removeActivity(String name) {
        ActivityManager.Companion.getInstance().finishActivity(name);
    }
}
