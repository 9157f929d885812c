package com.norvozo.app.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Turns a page's music icon while its sound plays.
 */
public final class MusicAnimHelper {

    private static final MusicAnimHelper INSTANCE = new MusicAnimHelper();
    private ObjectAnimator animator;
    private String page = "";

    public static MusicAnimHelper getInstance() {
        return INSTANCE;
    }

    /** Starts turning the page's icon (once a turn every 5 s). */
    public void start(Context context, String page, View icon) {
        if (animator != null) {
            animator.cancel();
        }
        this.page = page;
        animator = ObjectAnimator.ofFloat(icon, "rotation", 0f, 360f);
        animator.setDuration(5000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    /** Stops the icon when the page started it. */
    public void stop(String page) {
        if (animator != null && page.equals(this.page)) {
            animator.cancel();
            animator = null;
        }
    }
}
