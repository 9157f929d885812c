/*
 * An AppCompatTextView with no behaviour of its own. Its three constructors pass straight to the
 * superclass, so it can be created in code or inflated from XML, with or without a default style.
 */
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Hint text of the live room layouts.
 */
public class PLVTriangleIndicateTextView extends AppCompatTextView {

    public PLVTriangleIndicateTextView(Context context) {
        super(context);
    }

    public PLVTriangleIndicateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVTriangleIndicateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
