/*
 * Works through the input method service to show and hide the soft keyboard, either for a view or
 * for a screen's focused view. It tells when the keyboard opens or closes by watching the window's
 * layout changes. It also reads system bar heights from the platform's dimension resources. The
 * instance holds no state of its own; each observeKeyboard call adds a layout listener that keeps
 * its own shown flag.
 */
package com.norvozo.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard, tells when it opens or closes, and measures the system bars.
 */
public final class KeyboardUtils {

    private static final KeyboardUtils INSTANCE = new KeyboardUtils();

    /** The keyboard opened or closed; a listener answers to the pair of names it knows. */
    public interface KeyboardListener {
        /**
         * The defaults chain onKeyboardShow to onOpen to onShow, and onKeyboardHide to onClose to
         * onHide, so an implementer overrides one level; overriding a higher level stops the call
         * from reaching the lower ones.
         */
        default void onKeyboardShow() {
            onOpen();
        }

        default void onKeyboardHide() {
            onClose();
        }

        default void onOpen() {
            onShow();
        }

        default void onClose() {
            onHide();
        }

        default void onShow() {
        }

        default void onHide() {
        }
    }

    public static KeyboardUtils getInstance() {
        return INSTANCE;
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showKeyboard(Context context, View view) {
        // Focus comes first because the soft keyboard opens only for the view that has focus.
        view.requestFocus();
        imm(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void showKeyboard(View view) {
        showKeyboard(view.getContext(), view);
    }

    public void showKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            showKeyboard(activity, focus);
        } else {
            // With nothing focused there is no view to show it for, so the keyboard is toggled
            // with SHOW_FORCED instead.
            imm(activity).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public void hideKeyboard(Context context, View view) {
        imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // hideSoftInputFromWindow needs a window token, and the decor view supplies one when
            // nothing is focused.
            focus = activity.getWindow().getDecorView();
        }
        hideKeyboard(activity, focus);
    }

    public void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }

    /** Calls the listener when the visible part of the window shrinks by more than a quarter, and back. */
    public void observeKeyboard(Activity activity, View view, KeyboardListener listener) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                // The keyboard counts as open when the part below the visible frame exceeds a
                // quarter of the root's height, e.g. a 2000 px root with frame bottom 1200 gives
                // 800 > 500. shown starts false, so a first layout with the keyboard closed calls
                // nothing, and only changes are reported.
                boolean now = root.getHeight() - r.bottom > root.getHeight() / 4;
                if (now != shown) {
                    shown = now;
                    if (now) {
                        listener.onKeyboardShow();
                    } else {
                        listener.onKeyboardHide();
                    }
                }
            }
        });
    }

    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 for an unknown name, so a missing dimension reads as 0 px.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    public boolean hasStatusBar(Activity activity) {
        return (activity.getWindow().getAttributes().flags
                & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
    }

    /** True when the window's content does not reach the bottom of the screen. */
    public boolean hasNavigationBar(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        // False when there is no content view or the root has not been laid out yet (height 0);
        // otherwise the result rests on AppUtils.getScreenHeight.
        return content != null && content.getRootView().getHeight() > 0
                && AppUtils.getScreenHeight(activity) < content.getRootView().getHeight();
    }
}
