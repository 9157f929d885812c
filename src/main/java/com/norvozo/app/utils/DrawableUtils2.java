/*
 * Loads drawable resources with a stored context and sets them on a text view's four sides.
 * setDrawables turns each id into a drawable with bounds, or into nothing, and passes all four to
 * setCompoundDrawables. with, getInstance and from all build a new helper. setDrawable,
 * setCompoundDrawables and setTextDrawables only forward to setDrawables.
 */
package com.norvozo.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Puts pictures (resource ids, 0 for none) on the four sides of a text view.
 */
public final class DrawableUtils2 {

    private final Context context;

    private DrawableUtils2(Context context) {
        this.context = context;
    }

    public static DrawableUtils2 with(Context context) {
        return new DrawableUtils2(context);
    }

    public static DrawableUtils2 getInstance(Context context) {
        return with(context);
    }

    public static DrawableUtils2 from(Context context) {
        return with(context);
    }

    /**
     * An id of 0 gives null, which leaves that side of the view empty.
     */
    private Drawable boundedDrawable(int res) {
        if (res == 0) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, res);
        if (drawable != null) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so each one gets
            // its minimum size here.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        return drawable;
    }

    public void setDrawables(TextView view, int left, int top, int right, int bottom) {
        // Argument order is left, top, right, bottom, matching the platform call.
        view.setCompoundDrawables(boundedDrawable(left), boundedDrawable(top), boundedDrawable(right), boundedDrawable(bottom));
    }

    public void setDrawable(TextView v, int l, int t, int r, int b) { setDrawables(v, l, t, r, b); }
    public void setCompoundDrawables(TextView v, int l, int t, int r, int b) { setDrawables(v, l, t, r, b); }
    public void setTextDrawables(TextView v, int l, int t, int r, int b) { setDrawables(v, l, t, r, b); }
}
