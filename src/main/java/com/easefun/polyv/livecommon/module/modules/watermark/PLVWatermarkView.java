/*
 * A FrameLayout that adds nothing to its superclass. The three constructors simply forward,
 * covering creation from code, from XML, and from XML with a default style attribute.
 */
package com.easefun.polyv.livecommon.module.modules.watermark;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Holds the watermark laid over the player.
 */
public class PLVWatermarkView extends FrameLayout {

    public PLVWatermarkView(Context context) {
        super(context);
    }

    public PLVWatermarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVWatermarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
