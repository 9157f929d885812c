/*
 * The FrameLayout counterpart of the rounded constraint layout: it clips its content to a rounded
 * rectangle sized from the view's width and height whenever the outline is asked for.
 */
package com.easefun.polyv.livecommon.ui.widget.roundview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import android.widget.FrameLayout;

/**
 * FrameLayout whose content is clipped to a rectangle with rounded corners.
 */
public class PLVRoundRectLayout extends FrameLayout {

    public PLVRoundRectLayout(Context context) {
        this(context, null);
    }

    public PLVRoundRectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVRoundRectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is 8 dp converted with the screen density, so density 3.0 gives 24 px; the
        // provider captures this one value.
        float radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The width and height are read on each call rather than stored, so the clip
                // follows the view after a resize.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
