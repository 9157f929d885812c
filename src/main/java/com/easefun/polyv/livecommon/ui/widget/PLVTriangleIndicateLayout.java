/*
 * A FrameLayout that adds no behaviour. The three constructors forward to the superclass, allowing
 * creation in code, inflation from XML, and inflation with a default style attribute.
 */
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Holds a hint of the live room layouts.
 */
public class PLVTriangleIndicateLayout extends FrameLayout {

    public PLVTriangleIndicateLayout(Context context) {
        super(context);
    }

    public PLVTriangleIndicateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVTriangleIndicateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
