/*
 * A FrameLayout that adds nothing to its superclass. The three constructors forward unchanged,
 * covering creation in code, from XML, and from XML with a default style attribute.
 */
package com.easefun.polyv.livecommon.ui.widget.magicindicator;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Holds the tab indicator of the live room pages.
 */
public class PLVMagicIndicator extends FrameLayout {

    public PLVMagicIndicator(Context context) {
        super(context);
    }

    public PLVMagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVMagicIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
