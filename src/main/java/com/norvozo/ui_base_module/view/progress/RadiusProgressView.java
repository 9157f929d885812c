/*
 * Draws a full-size rounded track, then a rounded bar from the left edge whose width is the
 * progress share of the view width. Both use corners of half the height, so the ends are
 * semicircles.
 */
package com.norvozo.ui_base_module.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round-ended progress bar: a pale track with the done part (0 to 100) filled over it.
 */
public class RadiusProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public RadiusProgressView(Context context) {
        this(context, null);
    }

    public RadiusProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setColor(Color.parseColor("#F35A5A"));
    }

    public int getProgress() {
        return progress;
    }

    /** The part done, from 0 to 100. */
    public void setProgress(int progress) {
        // Values outside 0 to 100 are clamped; e.g. 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // Fill width in pixels; e.g. width 200 and progress 35 give 70. Dividing by a float keeps
        // fractions of a pixel.
        rect.set(0, 0, getWidth() * progress / 100f, getHeight());
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
