/*
 * A text view that adds nothing to AppCompatTextView: each constructor passes straight to the
 * matching superclass one, so compound drawables and attributes behave as in the base class.
 */
package com.easefun.polyv.livecommon.ui.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with compound pictures, in the live room layouts.
 */
public class PLVDrawableListenerTextView extends AppCompatTextView {

    public PLVDrawableListenerTextView(Context context) {
        super(context);
    }

    public PLVDrawableListenerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVDrawableListenerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
