/*
 * Shows a short toast through the application context. A call from another thread is posted to the
 * main looper, so the toast is always created on the main thread.
 */
package com.norvozo.util_base_module.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts from any thread; an empty message shows nothing.
 */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(CharSequence msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // A thread without a looper gets null here, so it also takes the post branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeAndShow(msg);
        } else {
            MAIN.post(() -> makeAndShow(msg));
        }
    }

    private static void makeAndShow(CharSequence msg) {
        Context context = GlobalContext.getAppContext();
        // Before GlobalContext.attach the context is null, and the toast is dropped.
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
