package com.tool.common.manager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells whether the app is in front: ActivityTaskManager reports each activity start and stop, and
 * the app counts as in front while at least one activity is started. Listeners hear the moments it
 * comes to the front and goes to the back.
 */
public final class AppForegroundManager {

    /** Hears the app come to the front and go to the back. */
    public interface OnAppStatusListener {
        void onAppForeground();

        void onAppBackground();
    }

    private static final AppForegroundManager INSTANCE = new AppForegroundManager();

    private final List<OnAppStatusListener> listeners = new CopyOnWriteArrayList<>();
    private int startedCount;

    private AppForegroundManager() {
    }

    public static AppForegroundManager getInstance() {
        return INSTANCE;
    }

    public void addListener(OnAppStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(OnAppStatusListener listener) {
        listeners.remove(listener);
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    /** An activity was started; the first one brings the app to the front. */
    public void onActivityStarted() {
        startedCount++;
        if (startedCount == 1) {
            for (OnAppStatusListener listener : listeners) listener.onAppForeground();
        }
    }

    /** An activity was stopped; the last one sends the app to the back. */
    public void onActivityStopped() {
        if (startedCount == 0) return;
        startedCount--;
        if (startedCount == 0) {
            for (OnAppStatusListener listener : listeners) listener.onAppBackground();
        }
    }
}
