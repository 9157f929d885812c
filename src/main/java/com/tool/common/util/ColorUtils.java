package com.tool.common.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorRes;

/**
 * Colours given as text.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** The colour the text names ("#RRGGBB" and the like); the default colour when it names none. */
    public static int getNormalColor(Context context, String color, @ColorRes int defaultColor) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color.trim());
            } catch (IllegalArgumentException ignored) {
                // Falls through to the default.
            }
        }
        return androidx.core.content.ContextCompat.getColor(context, defaultColor);
    }
}
