package com.norvozo.app.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

/**
 * Plain shapes drawn in code.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * A rounded rectangle: its fill, corner radius (px), border colour, and fill colours from top
     * to bottom when a gradient is given, else the one fill colour as "#RRGGBB".
     */
    public static GradientDrawable createRoundDrawable(int fill, int radius, int stroke, int[] gradient, String fillHex) {
        GradientDrawable d = gradient != null
                ? new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradient) : new GradientDrawable();
        if (gradient == null) {
            d.setColor(TextUtils.isEmpty(fillHex) ? fill : Color.parseColor(fillHex));
        }
        d.setCornerRadius(radius);
        d.setStroke(1, stroke);
        return d;
    }
}
