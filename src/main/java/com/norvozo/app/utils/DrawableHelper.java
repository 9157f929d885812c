package com.norvozo.app.utils;

import android.content.Context;

/**
 * Puts pictures on the sides of a text view; the same as {@link DrawableUtils2}.
 */
public final class DrawableHelper {

    private DrawableHelper() {
    }

    public static DrawableUtils2 with(Context context) {
        return DrawableUtils2.with(context);
    }
}
