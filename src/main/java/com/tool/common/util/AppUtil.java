package com.tool.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Running work on the main thread, and small helpers the base classes share.
 */
public final class AppUtil {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static long lastClickTime;

    private AppUtil() {
    }

    /**
     * Runs the task now when called on the main thread, else posts it there.
     */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }

    /**
     * Runs the task on the main thread after the delay in milliseconds; it can be taken back with
     * {@link #removeHandlerCallbacks(Runnable)}.
     */
    public static void runOnUiThreadDelayed(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }

    public static void removeHandlerCallbacks(Runnable task) {
        MAIN_HANDLER.removeCallbacks(task);
    }

    /**
     * True when the call before came less than the interval (milliseconds) ago.
     */
    public static synchronized boolean isDoubleClick(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < intervalMillis;
        lastClickTime = now;
        return fast;
    }

    /**
     * The first type argument of the class's generic superclass that is a class that can be
     * made (neither an interface nor abstract), such as MyViewModel in
     * {@code class MyActivity : BaseMVVMActivity<MyViewModel>()}; null when there is none.
     */
    public static Class<?> getInstancedGenericClass(Class<?> clazz) {
        Type type = clazz.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
            if (argument instanceof Class) {
                Class<?> candidate = (Class<?>) argument;
                if (!candidate.isInterface() && !Modifier.isAbstract(candidate.getModifiers())) {
                    return candidate;
                }
            }
        }
        return null;
    }
}
