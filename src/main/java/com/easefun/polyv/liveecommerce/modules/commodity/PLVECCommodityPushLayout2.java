/*
 * A FrameLayout subclass that only forwards its constructors to super, so it adds no layout,
 * drawing or touch handling beyond its base class.
 */
package com.easefun.polyv.liveecommerce.modules.commodity;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Holds the card of the product the host pushes.
 */
public class PLVECCommodityPushLayout2 extends FrameLayout {

    public PLVECCommodityPushLayout2(Context context) {
        super(context);
    }

    public PLVECCommodityPushLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVECCommodityPushLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
