/*
 * A LinearLayout that adds no behaviour to its superclass. The three constructors forward
 * unchanged, so it can be built in code or inflated from XML, with or without a default style
 * attribute.
 */
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * Row of the live room layouts.
 */
public class PLVOrientationSensibleLinearLayout extends LinearLayout {

    public PLVOrientationSensibleLinearLayout(Context context) {
        super(context);
    }

    public PLVOrientationSensibleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVOrientationSensibleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
