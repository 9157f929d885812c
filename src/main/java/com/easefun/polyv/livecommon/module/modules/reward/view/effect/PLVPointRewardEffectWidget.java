/*
 * A plain FrameLayout with no behaviour of its own. Its three constructors go straight to the
 * superclass, so it can be built in code or inflated from XML, with or without a style.
 */
package com.easefun.polyv.livecommon.module.modules.reward.view.effect;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Holds the effect of a point reward in the live room.
 */
public class PLVPointRewardEffectWidget extends FrameLayout {

    public PLVPointRewardEffectWidget(Context context) {
        super(context);
    }

    public PLVPointRewardEffectWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVPointRewardEffectWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
