/*
 * Stateless static calls to the input method service for one view. Hiding uses the view's window
 * token, so the view must be attached to a window. Showing first gives the view focus, because the
 * soft keyboard opens only for the focused view.
 */
package com.norvozo.app.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens and closes the soft keyboard for a view.
 */
public final class KeyboardUtils2 {

    private KeyboardUtils2() {
    }

    public static void hide(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Context context, View view) {
        hide(context, view);
    }

    public static void hideSoftInput(Context context, View view) {
        hide(context, view);
    }

    public static void showSoftInput(Context context, View view) {
        view.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
