/*
 * Animates plain rounded rectangles, red with a yellow border, falling down a parent view. The
 * parent's layout and attach listeners call start once the parent has a size and holds no packets,
 * and detaching calls stop; setConfig stops and restarts with the new values. start adds
 * config.count views and passes each to fall, which moves Y linearly and, after a normal end,
 * calls itself again from the top with a new X and duration. packets and animators are the state
 * that stop empties.
 */
package com.norvozo.app.widget.redpacketdropview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Drops red packets down a view: once the view is laid out (and again on each new config) it
 * puts config.count packets at random places across the top, each falling to the bottom over a
 * random time between the config's bounds and starting again from the top when it gets there.
 */
public class DropController {

    private final Context context;
    private final ViewGroup parent;
    private final Random random = new Random();
    private final List<View> packets = new ArrayList<>();
    private final List<ValueAnimator> animators = new ArrayList<>();
    private DropConfig config = new DropConfig();

    public DropController(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        // Layout passes come often; the empty check keeps a second set of packets from being added
        // on each one.
        parent.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (packets.isEmpty() && r > l && b > t) {
                start();
            }
        });
        parent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (packets.isEmpty() && v.getWidth() > 0 && v.getHeight() > 0) {
                    start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Cancels the animators and removes the views, so a later attach finds packets
                // empty and starts afresh.
                stop();
            }
        });
    }

    public DropConfig getConfig() {
        return config;
    }

    public void setConfig(DropConfig config) {
        this.config = config;
        // stop runs first so the old packets are gone before start adds config.count new ones at
        // the new size.
        stop();
        if (parent.getWidth() > 0 && parent.getHeight() > 0) {
            start();
        }
    }

    private void start() {
        for (int i = 0; i < config.count; i++) {
            View packet = new View(context);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.rgb(0xE5, 0x39, 0x35));
            // The border is a twentieth of the size and at least 1 px: a size of 120 gives 6, and
            // a size of 10 gives 1.
            shape.setStroke(Math.max(1, config.size / 20), Color.rgb(0xFF, 0xD5, 0x4F));
            shape.setCornerRadius(config.size / 8f);
            packet.setBackground(shape);
            parent.addView(packet, new FrameLayout.LayoutParams(config.size, config.size * 4 / 3));
            packets.add(packet);
            fall(packet, random.nextFloat());
        }
    }

    /** Drops the packet from where it is (a fraction of the way down) to the bottom, then again. */
    private void fall(View packet, float from) {
        // nextInt needs a positive bound; when the parent is no wider than a packet, the bound is
        // 1 and X is 0.
        packet.setX(random.nextInt(Math.max(1, parent.getWidth() - config.size)));
        float top = -config.size * 4 / 3f;
        float bottom = parent.getHeight();
        long span = config.minDuration + (long) (random.nextFloat() * (config.maxDuration - config.minDuration));
        // The start is a fraction from of the way down, and the duration is cut by that same
        // fraction, so the speed matches a full fall: a span of 4000 ms with from 0.5 gives 2000
        // ms for the second half.
        ValueAnimator animator = ValueAnimator.ofFloat(top + (bottom - top) * from, bottom);
        animator.setDuration((long) (span * (1 - from)));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> packet.setY((Float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            // cancel() reports a cancel and then an end; this flag keeps a stopped packet from
            // starting again.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animators.remove(animation);
                if (!cancelled) {
                    fall(packet, 0);
                }
            }
        });
        animators.add(animator);
        animator.start();
    }

    private void stop() {
        // The loop runs over a copy because each cancel ends its animator, and the end listener
        // removes that animator from animators.
        for (ValueAnimator animator : new ArrayList<>(animators)) {
            animator.cancel();
        }
        animators.clear();
        for (View packet : packets) {
            parent.removeView(packet);
        }
        packets.clear();
    }
}
