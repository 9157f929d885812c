/*
 * A FrameLayout under its own class name: nothing happens in construction beyond FrameLayout's own
 * setup, and it has no other members.
 */
package com.easefun.polyv.liveecommerce.scenes.fragments.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Holds the channel's host and viewer count over the live page.
 */
public class PLVECWatchInfoView extends FrameLayout {

    public PLVECWatchInfoView(Context context) {
        super(context);
    }

    public PLVECWatchInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVECWatchInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
