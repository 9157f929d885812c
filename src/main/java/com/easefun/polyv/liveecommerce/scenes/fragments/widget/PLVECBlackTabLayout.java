/*
 * A FrameLayout subclass whose three constructors only delegate to the matching superclass
 * constructors, leaving its content to whatever children are added.
 */
package com.easefun.polyv.liveecommerce.scenes.fragments.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Holds the tab bar of the playback pages.
 */
public class PLVECBlackTabLayout extends FrameLayout {

    public PLVECBlackTabLayout(Context context) {
        super(context);
    }

    public PLVECBlackTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVECBlackTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
