/*
 * An AppCompatTextView that adds nothing to its superclass. Its three constructors forward
 * unchanged, so it can be created in code or inflated from XML, with or without a default style
 * attribute.
 */
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text of a label in the live room layouts.
 */
public class PLVRoundRectGradientTextView extends AppCompatTextView {

    public PLVRoundRectGradientTextView(Context context) {
        super(context);
    }

    public PLVRoundRectGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVRoundRectGradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
