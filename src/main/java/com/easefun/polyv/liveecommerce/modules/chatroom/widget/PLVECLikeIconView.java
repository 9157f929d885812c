/*
 * A bare FrameLayout subclass whose constructors do nothing beyond the superclass, so its look and
 * behaviour are exactly those of FrameLayout.
 */
package com.easefun.polyv.liveecommerce.modules.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Holds the like button of the live room.
 */
public class PLVECLikeIconView extends FrameLayout {

    public PLVECLikeIconView(Context context) {
        super(context);
    }

    public PLVECLikeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVECLikeIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
