// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// showing and hiding the soft keyboard, and telling listeners when it opens or closes.
package com.xuexiang.xui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.Map;

public final class KeyboardUtils {
    /** Keyboard heights under this share of the window are taken as no keyboard. */
    private static final float KEYBOARD_MIN_SHARE = 0.15f;

    private static final Map<SoftKeyboardToggleListener, Watcher> WATCHERS = new HashMap<>();

    private KeyboardUtils() {
    }

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    public static void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = manager(view.getContext());
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = manager(view.getContext());
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hides the keyboard and takes the focus away from the view. */
    public static void hideSoftInputClearFocus(View view) {
        hideSoftInput(view);
        if (view != null) {
            view.clearFocus();
        }
    }

    /** Hides the keyboard whatever view opened it, using the window of the given view. */
    public static void forceCloseKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = manager(view.getContext());
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        removeKeyboardToggleListener(listener);
        if (activity == null || listener == null) {
            return;
        }
        View root = activity.findViewById(android.R.id.content);
        if (root == null) {
            return;
        }
        Watcher watcher = new Watcher(root, listener);
        root.getViewTreeObserver().addOnGlobalLayoutListener(watcher);
        WATCHERS.put(listener, watcher);
    }

    public static void removeKeyboardToggleListener(SoftKeyboardToggleListener listener) {
        Watcher watcher = WATCHERS.remove(listener);
        if (watcher != null) {
            watcher.root.getViewTreeObserver().removeOnGlobalLayoutListener(watcher);
        }
    }

    private static InputMethodManager manager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Compares the visible part of the window with the whole after each layout. */
    private static final class Watcher implements ViewTreeObserver.OnGlobalLayoutListener {
        final View root;
        final SoftKeyboardToggleListener listener;
        Boolean shown;

        Watcher(View root, SoftKeyboardToggleListener listener) {
            this.root = root;
            this.listener = listener;
        }

        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int total = root.getRootView().getHeight();
            boolean now = total > 0 && total - visible.bottom > total * KEYBOARD_MIN_SHARE;
            if (shown == null || shown != now) {
                shown = now;
                listener.onToggleSoftKeyboard(now);
            }
        }
    }
}
