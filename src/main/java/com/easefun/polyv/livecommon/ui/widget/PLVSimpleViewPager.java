/*
 * A ViewPager with no behaviour of its own, offering only the code and XML constructors, both
 * passed straight to the superclass.
 */
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the live room pages.
 */
public class PLVSimpleViewPager extends ViewPager {

    public PLVSimpleViewPager(Context context) {
        super(context);
    }

    public PLVSimpleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
