/*
 * A FrameLayout made to look like a card. It clips its children to a rounded rectangle the size of
 * the view, and raises the view so the platform draws a shadow around that outline. Both the
 * radius and the elevation are fixed in dp when the view is constructed.
 */
package com.easemob.redpacketui.cardview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A card: content with rounded corners on a raised surface.
 */
public class CardView extends FrameLayout {

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // 4dp, turned into pixels by the screen density.
        float radius = 4 * density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Read each time the outline is needed, so it follows the view's current size.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping, the outline would only shape the shadow, and children would still draw
        // square corners.
        setClipToOutline(true);
        // A 2dp lift; the shadow takes the rounded outline's shape.
        setElevation(2 * density);
    }
}
