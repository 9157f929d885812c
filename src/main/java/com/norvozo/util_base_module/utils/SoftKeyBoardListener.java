/*
 * The layout listener runs on every layout pass of the activity's decor view and compares the
 * visible frame height with the last accepted height. setListener both builds and registers it in
 * one step. onDestroy takes the same object, clears the callback and removes the layout listener,
 * so only the activity that was passed in is watched.
 */
package com.norvozo.util_base_module.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard of a screen opens and closes, from the height of the window's
 * visible part; {@link #onDestroy(SoftKeyBoardListener)} stops it.
 */
public class SoftKeyBoardListener {

    /** A change of the visible height smaller than this is not the keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * The last accepted visible height in pixels; it stays 0 until the first layout pass sets the
     * baseline.
     */
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        layoutListener = () -> {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int height = rect.height();
            // The first pass only records the baseline, so the initial layout fires no event.
            if (visibleHeight == 0) {
                visibleHeight = height;
                return;
            }
            // Positive when the visible part shrinks: 1800 before and 1000 now gives 800, which is
            // reported as shown with height 800.
            int change = visibleHeight - height;
            // A change of 200 pixels or less, up or down, keeps the old baseline and fires
            // nothing.
            if (change > MIN_KEYBOARD_HEIGHT) {
                visibleHeight = height;
                if (listener != null) {
                    listener.keyBoardShow(change);
                }
            } else if (-change > MIN_KEYBOARD_HEIGHT) {
                visibleHeight = height;
                if (listener != null) {
                    listener.keyBoardHide(-change);
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public static SoftKeyBoardListener setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener keyBoardListener = new SoftKeyBoardListener(activity);
        keyBoardListener.listener = listener;
        return keyBoardListener;
    }

    public static void onDestroy(SoftKeyBoardListener keyBoardListener) {
        if (keyBoardListener == null) {
            return;
        }
        keyBoardListener.listener = null;
        // Removes the very object that was added, which is why it is kept in a field.
        keyBoardListener.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyBoardListener.layoutListener);
    }
}
