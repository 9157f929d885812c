package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Holds the player or a linked-mic view in the live room layouts.
 */
public class PLVSwitchViewAnchorLayout extends FrameLayout {

    public PLVSwitchViewAnchorLayout(Context context) {
        super(context);
    }

    public PLVSwitchViewAnchorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVSwitchViewAnchorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
