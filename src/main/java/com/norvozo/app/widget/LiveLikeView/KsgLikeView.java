/*
 * Each addFavor call adds its own child view, so several bubbles can be in flight at once; with no
 * images added, addFavor does nothing. A bubble's picture is drawn at random from the added
 * resource ids, and the bubble travels the view's full height in 2.5 s.
 */
package com.norvozo.app.widget.LiveLikeView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The live screens' like bubbles: each addFavor() lets one of the added pictures rise from the
 * bottom centre, drifting sideways and fading, and takes it away at the top.
 */
public class KsgLikeView extends RelativeLayout {

    private static final long DURATION_MS = 2500;

    private final List<Integer> images = new ArrayList<>();
    private final Random random = new Random();

    public KsgLikeView(Context context) {
        this(context, null);
    }

    public KsgLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addLikeImage(int resId) {
        images.add(resId);
    }

    public void addFavor() {
        if (images.isEmpty()) {
            return;
        }
        final ImageView bubble = new ImageView(getContext());
        bubble.setImageResource(images.get(random.nextInt(images.size())));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(bubble, params);
        // The drift is random within half the width to either side; at 600 px wide it lies in
        // [−300, 300) px.
        float drift = (random.nextFloat() - 0.5f) * getWidth();
        // The rise is at least 1 px even before layout. Removing the bubble in the end action
        // keeps finished bubbles from piling up as children.
        bubble.animate()
                .translationY(-Math.max(getHeight(), 1))
                .translationX(drift)
                .alpha(0f)
                .setDuration(DURATION_MS)
                .withEndAction(() -> removeView(bubble))
                .start();
    }
}
