/*
 * Plays the like button's bounce by passing the view to AnimationHelper's scale animation. The
 * single instance holds no state.
 */
package com.norvozo.app.utils;

import android.content.Context;
import android.view.View;

/**
 * The bounce of the like button.
 */
public final class PraiseAnimator {

    private static final PraiseAnimator INSTANCE = new PraiseAnimator();

    public static PraiseAnimator getInstance() {
        return INSTANCE;
    }

    public void play(Context context, View view) {
        AnimationHelper.getInstance().playScaleAnimation(context, view);
    }
}
