/*
 * Slides panels in from and out to the right or bottom edge with the view's property animator, and
 * animates a layout height with a ValueAnimator, each over 300 ms. slideIn and slideOut take their
 * offscreen offset from distance.
 */
package com.norvozo.app.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Slides of the live screens' side and bottom panels, and the height change of the cart panel. */
public final class AnimUtils {

    private static final long DURATION_MS = 300;

    private AnimUtils() {
    }

    public static void slideInRight(View view) {
        slideIn(view, true);
    }

    public static void slideInBottom(View view) {
        slideIn(view, false);
    }

    public static void slideOutRight(View view) {
        slideOut(view, true);
    }

    public static void slideOutBottom(View view) {
        slideOut(view, false);
    }

    /** Grows or shrinks the view's layout height from one pixel value to the other. */
    public static void animateHeight(final View view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (Integer) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        animator.start();
    }

    private static void slideIn(View view, boolean horizontal) {
        // Cancels a running slide first; a cancelled slide-out's end action does not run, so it
        // can't hide the panel after it slides back in.
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        if (horizontal) {
            view.setTranslationX(distance(view, true));
        } else {
            view.setTranslationY(distance(view, false));
        }
        // Both offsets go to 0, and withEndAction(null) keeps any hide action off this slide.
        view.animate().translationX(0).translationY(0).setDuration(DURATION_MS).withEndAction(null).start();
    }

    private static void slideOut(final View view, boolean horizontal) {
        view.animate().cancel();
        view.animate()
                .translationX(horizontal ? distance(view, true) : 0)
                .translationY(horizontal ? 0 : distance(view, false))
                .setDuration(DURATION_MS)
                .withEndAction(() -> {
                    // The offsets are reset after hiding, so a hidden view sits at its laid-out
                    // place and the next slideIn starts cleanly.
                    view.setVisibility(View.GONE);
                    view.setTranslationX(0);
                    view.setTranslationY(0);
                })
                .start();
    }

    private static float distance(View view, boolean horizontal) {
        int size = horizontal ? view.getWidth() : view.getHeight();
        // A view not yet measured has size 0; the screen's width or height stands in, e.g. 1080 px
        // wide, so the panel still starts fully offscreen.
        if (size == 0) {
            size = horizontal ? view.getResources().getDisplayMetrics().widthPixels
                    : view.getResources().getDisplayMetrics().heightPixels;
        }
        return size;
    }
}
