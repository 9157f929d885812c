/*
 * A text view that draws a progress ring around its centred text. setProgress clamps its value
 * into 0..100 and setProgressType picks filling or emptying, and both call invalidate so onDraw
 * repaints. onDraw draws the arc first and then lets the text view draw its text on top of it.
 */
package com.norvozo.app.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A round progress mark with its text (an upload's percentage) in the middle. COUNT fills the
 * ring as the progress grows, COUNT_BACK empties it.
 */
public class CircleTextProgressbar extends AppCompatTextView {

    public enum ProgressType {
        COUNT, COUNT_BACK
    }

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ProgressType type = ProgressType.COUNT;
    private int progress;

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        ring.setStyle(Paint.Style.STROKE);
        // The stroke is 4dp turned into pixels by the screen density, so at density 3 it is 12px
        // wide.
        ring.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        ring.setColor(0xFFF35A5A);
    }

    public void setProgressType(ProgressType type) {
        this.type = type;
        invalidate();
    }

    /** 0 to 100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ring.getStrokeWidth() / 2;
        // The oval is inset by half the stroke on every side; without this, the outer half of the
        // stroke would fall outside the view and be clipped.
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        // COUNT_BACK shows what is left, so progress 30 draws a 70 percent arc.
        int shown = type == ProgressType.COUNT ? progress : 100 - progress;
        // The arc starts at -90 degrees (twelve o'clock) and sweeps clockwise; shown 25 gives a 90
        // degree quarter ring.
        canvas.drawArc(bounds, -90, 360f * shown / 100, false, ring);
        // super draws the text after the arc, so the text lies over the ring.
        super.onDraw(canvas);
    }
}
