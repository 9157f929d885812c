/*
 * Keeps a list of every live Activity in creation order and a soft reference to the one most
 * recently resumed, both kept up to date by the lifecycle callbacks that init registers on the
 * Application. Start and stop events are forwarded to AppForegroundManager. get() returns null
 * until init has run once, and later init calls do nothing. The list has no locking, so its
 * helpers are meant for the main thread, where the framework delivers these callbacks.
 */
package com.tool.common.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Stack;

/**
 * 应用管理Activity
 */

public class ActivityTaskManager implements Application.ActivityLifecycleCallbacks {

    /**
     * volatile so that the double-checked locking in init hands other threads a fully constructed
     * instance.
     */
    private static volatile ActivityTaskManager instance;
    private List<Activity> activities = new ArrayList<>();
    /**
     * A soft reference, so remembering the top screen doesn't by itself keep it in memory;
     * onActivityDestroyed clears it when that screen goes.
     */
    private SoftReference<Activity> topActivityRef;

    private ActivityTaskManager() {
    }

    public static ActivityTaskManager get() {
        return instance;
    }

    public static void init(Application app) {
        if (instance == null) {
            synchronized (ActivityTaskManager.class) {
                if (instance == null) {
                    instance = new ActivityTaskManager();
                    app.registerActivityLifecycleCallbacks(instance);
                }
            }
        }
    }
    
    /**
     * 结束指定的Activity
     */
    public void finishActivity(Class<?> cls) {
        try {
            // Matches are collected first and removed after the loop, because removing from the
            // list inside a for-each would throw ConcurrentModificationException. Instances that
            // are already finishing are skipped and stay listed until onActivityDestroyed drops
            // them.
            Stack<Activity> destoryStack = new Stack<>();
            for (Activity activity : activities) {
                if (activity.getClass().equals(cls)) {
                    if (!activity.isFinishing()) {
                        destoryStack.add(activity);
                        activity.finish();
                    }
                }
            }

            activities.removeAll(destoryStack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回到指定的Activity
     */
    public void finishUntilActivity(Class<?> cls) {
        // hasActivity also accepts subclasses, while the stop test below compares the exact class.
        if (!hasActivity(cls)) {
            return;
        }
        try {
            // Move the iterator past the last element so the walk below runs from newest to
            // oldest. For the list [Main, A, B] with cls Main, B and then A are finished and
            // removed, and the walk stops at Main.
            ListIterator<Activity> i = activities.listIterator();
            while (i.hasNext()) {
                i.next();
            }
            Activity activity;
            while (i.hasPrevious()) {
                activity = i.previous();
                if (activity != null) {
                    if (activity.getClass() == cls) {
                        return;
                    } else {
                        if (!activity.isFinishing()) {
                            activity.finish();
                            // Removal goes through the iterator so the backward walk stays valid.
                            i.remove();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取Activity集合
     */
    public List<Activity> getActivityList() {
        // The live list is returned, not a copy.
        return activities;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    /**
     * 获取顶部的Activity
     */
    public Activity getTopActivity() {
        // Null when nothing has resumed yet, when the top activity was destroyed, or when the soft
        // reference was cleared.
        if (topActivityRef != null) {
            Activity activity = topActivityRef.get();
            if (activity != null) {
                return activity;
            }
        }

        return null;
    }

    /**
     * 判断指定类型的Activity是否存在
     */
    public boolean hasActivity(Class<?> cls) {
        try {
            for (Activity activity : activities) {
                // True for cls or any subclass of it. With an empty list the result is false
                // without touching cls.
                if (activity.getClass().equals(cls) || cls.isInstance(activity)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        AppForegroundManager.getInstance().onActivityStarted();
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        topActivityRef = new SoftReference<>(activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        AppForegroundManager.getInstance().onActivityStopped();
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activities.remove(activity);
        if (topActivityRef != null && topActivityRef.get() == activity) {
            topActivityRef = null;
        }
    }
}
