/*
 * A plain FrameLayout whose three constructors pass straight to the superclass, covering creation
 * in code, inflation from XML, and inflation with a default style attribute; it adds no behaviour.
 */
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Holds the streamer's network quality in the live room layouts.
 */
public class PLVLSNetworkQualityWidget extends FrameLayout {

    public PLVLSNetworkQualityWidget(Context context) {
        super(context);
    }

    public PLVLSNetworkQualityWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVLSNetworkQualityWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
