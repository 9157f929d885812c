/*
 * Gives the older screens many names for one toast call: each method ends in show(Context,
 * CharSequence), which hands the text to the shared common toast helper. Resource-id forms first
 * turn the id into text with the given context; text forms pass the text on as is.
 */
package com.norvozo.app.utils;

import android.content.Context;

/**
 * Short toasts of the older screens; an empty message shows nothing.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, CharSequence msg) {
        com.tool.common.util.ToastUtils.show(msg);
    }

    /**
     * Resolves the id with context.getString, so here the context must not be null and the id must
     * name a string resource.
     */
    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void showToast(Context context, CharSequence msg) {
        show(context, msg);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showMessage(Context context, CharSequence msg) {
        show(context, msg);
    }

    public static void showErrorToast(Context context, CharSequence msg) {
        show(context, msg);
    }

    public static void showText(Context context, CharSequence msg) {
        show(context, msg);
    }

    public static void showRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showToastRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showResource(Context context, int resId) {
        show(context, resId);
    }
}
