/*
 * A FrameLayout whose constructors only call super, with no fields or overrides, so layout and
 * drawing come entirely from the base class.
 */
package com.easefun.polyv.liveecommerce.modules.reward.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Holds the animation of a gift sent in the live room.
 */
public class PLVECRewardGiftAnimView extends FrameLayout {

    public PLVECRewardGiftAnimView(Context context) {
        super(context);
    }

    public PLVECRewardGiftAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVECRewardGiftAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
