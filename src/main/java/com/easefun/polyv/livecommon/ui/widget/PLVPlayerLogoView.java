/*
 * A FrameLayout with no behaviour of its own, whose three constructors pass straight to the
 * superclass for creation in code, from XML, or from XML with a default style.
 */
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Holds the channel logo laid over the player.
 */
public class PLVPlayerLogoView extends FrameLayout {

    public PLVPlayerLogoView(Context context) {
        super(context);
    }

    public PLVPlayerLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVPlayerLogoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
