/*
 * An empty FrameLayout subclass: all three constructors pass straight through to FrameLayout, and
 * it shows only the children placed in it elsewhere.
 */
package com.easefun.polyv.liveecommerce.modules.player.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Holds the tip shown when the network is poor.
 */
public class PLVECNetworkTipsView extends FrameLayout {

    public PLVECNetworkTipsView(Context context) {
        super(context);
    }

    public PLVECNetworkTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVECNetworkTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
