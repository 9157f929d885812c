/*
 * A plain LinearLayout with the three usual view constructors, each passed straight to the
 * superclass, so it can be created in code or inflated from XML, with or without a default style.
 */
package com.easefun.polyv.livecommon.module.modules.interact.entrance;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * Holds the entrances to the live room interactions.
 */
public class PLVInteractEntranceLayout extends LinearLayout {

    public PLVInteractEntranceLayout(Context context) {
        super(context);
    }

    public PLVInteractEntranceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVInteractEntranceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
