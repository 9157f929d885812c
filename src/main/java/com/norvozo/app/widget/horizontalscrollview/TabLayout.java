package com.norvozo.app.widget.horizontalscrollview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab row of the older screens: the design library's tab row, scrolling sideways when its
 * tabs do not fit.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
