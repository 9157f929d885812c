/*
 * Toast calls that need no context. Text goes straight to the shared common toast helper, and
 * resource ids are first resolved against the application context from AppContext. The single
 * instance from getInstance only serves the context-taking show, which passes the text on without
 * its context.
 */
package com.norvozo.app.utils;

import android.content.Context;
import android.widget.Toast;

import com.tool.common.util.AppContext;

/**
 * Toasts from anywhere: with or without a context, and the plain Toast form.
 */
public final class ToastUtils2 {

    private static final ToastUtils2 INSTANCE = new ToastUtils2();

    public static ToastUtils2 getInstance() {
        return INSTANCE;
    }

    public static void show(CharSequence msg) {
        com.tool.common.util.ToastUtils.show(msg);
    }

    public static void show(int resId) {
        show(com.tool.common.util.AppContext.getContext().getString(resId));
    }

    public static void showToast(CharSequence msg) {
        show(msg);
    }

    public void show(Context context, CharSequence msg) {
        show(msg);
    }

    public static Toast makeText(Context context, CharSequence msg, int duration) {
        // A null context falls back to the application context; the returned toast is already
        // showing, so callers may keep it to cancel it.
        Toast toast = Toast.makeText(context != null ? context : AppContext.getContext(), msg, duration);
        toast.show();
        return toast;
    }
}
