/*
 * Scales a view up to 1.3 times about its centre over 150 ms and back once through REVERSE, a 300
 * ms pulse; the other play methods are other names for it.
 */
package com.norvozo.app.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.ScaleAnimation;

/**
 * The little bounce of a collect or like button when tapped.
 */
public final class AnimationHelper {

    private static final AnimationHelper INSTANCE = new AnimationHelper();

    public static AnimationHelper getInstance() {
        return INSTANCE;
    }

    public void playScaleAnimation(Context context, View view) {
        // The pivot is the view's measured centre, so an unmeasured view of size 0 scales from its
        // top-left corner.
        ScaleAnimation a = new ScaleAnimation(1f, 1.3f, 1f, 1.3f, view.getWidth() / 2f, view.getHeight() / 2f);
        a.setDuration(150);
        a.setRepeatCount(1);
        a.setRepeatMode(ScaleAnimation.REVERSE);
        view.startAnimation(a);
    }

    public void playAnimation(Context c, View v) { playScaleAnimation(c, v); }
    public void playCollectAnimation(Context c, View v) { playScaleAnimation(c, v); }
    public void startCollectAnimation(Context c, View v) { playScaleAnimation(c, v); }
}
