package com.norvozo.app.utils;

import com.norvozo.app.application.ActivityManager;

/**
 * Closes an open screen by its class's simple name.
 */
public final class ActivityCollector {

    private static final ActivityCollector INSTANCE = new ActivityCollector();

    public static ActivityCollector getInstance() {
        return INSTANCE;
    }

    public void removeActivity(String name) {
        ActivityManager.Companion.getInstance().finishActivity(name);
    }
}
