package com.norvozo.app.utils;

import android.app.Application;

import com.alibaba.android.arouter.core.RouteTables;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.norvozo.app.util.AppFrontBackHelper;
import com.tool.common.manager.ActivityTaskManager;

/**
 * Starts the app-wide helpers that follow the activities, load images and route between screens.
 * The application calls {@link #init} once, on the main thread, before any activity is created.
 */
public final class UtilsManager {

    private boolean initialized;

    private UtilsManager() {
    }

    public static final class UtilsHolder {
        private static final UtilsManager INSTANCE = new UtilsManager();

        private UtilsHolder() {
        }

        public static UtilsManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Registers the activity stack (ActivityTaskManager), the front/back tracking with its
     * clipboard-command listener (AppFrontBackHelper), the image pipeline that the drawee
     * views of every screen need (Fresco) and the router with its route tables. Later calls do
     * nothing.
     */
    public synchronized void init(Application app) {
        if (initialized) return;
        initialized = true;
        ActivityTaskManager.init(app);
        AppFrontBackHelper.Companion.getIns().register(app);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app);
        }
        RouteTables.init(app);
    }
}
