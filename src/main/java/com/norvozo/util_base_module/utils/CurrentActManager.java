/*
 * Tracks the most recently resumed activity for the whole app through one lazily created instance.
 * registerLifecycle hooks the application's lifecycle callbacks once: a resume stores the
 * activity, a destroy may clear it, and getCurrentActivity reads the result.
 */
package com.norvozo.util_base_module.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CurrentActManager {
    private Activity currentActivity;
    private boolean registered = false;

    /**
     * Clears only when the destroyed activity is the one stored. When A opens B, B resumes before
     * A is destroyed, and without the identity check A's destroy would drop B.
     */
    private void clearActivity(Activity activity) {
        if (currentActivity != null && activity != null) {
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }

    private void setActivity(Activity activity) {
        currentActivity = activity;
    }


    private static class Single {
        private static final CurrentActManager INSTANCE = new CurrentActManager();
    }

    public static CurrentActManager ins(){
        return Single.INSTANCE;
    }

    /**
     * Later calls return early, so the callbacks are never added twice.
     */
    void registerLifecycle(Application application) {
        if (registered) return;
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                setActivity(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                clearActivity(activity);
            }
        });
    }

    /**
     * May still return an activity that is paused or stopped. Returns null before any resume and
     * after the stored activity is destroyed.
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    private CurrentActManager() {

    }
}
