/*
 * A ViewPager that turns off the over-scroll effect in each of its constructors. It offers only
 * the code and XML constructors, with no default style variant.
 */
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager without the over-scroll glow.
 */
public class PLVNoOverScrollViewPager extends ViewPager {

    public PLVNoOverScrollViewPager(Context context) {
        super(context);
        // Set in both constructors so a pager made in code and one inflated from XML behave alike.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public PLVNoOverScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
