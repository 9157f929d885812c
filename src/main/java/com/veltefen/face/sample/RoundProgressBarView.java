/*
 * Draws one stroked arc that starts at the top and sweeps clockwise in proportion to progress over
 * maxProgress. The setters only store a value and ask for a redraw, and onDraw works out the whole
 * arc again each time.
 */
package com.veltefen.face.sample;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress, round the face frame.
 */
public class RoundProgressBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int progress;

    public RoundProgressBarView(Context context) {
        this(context, null);
    }

    public RoundProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp turned into pixels by screen density, so it is 12 px at density 3.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#2A7DF5"));
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate can be called off the UI thread, so progress may be pushed from a worker
        // thread; setMaxProgress uses invalidate and must run on the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // -90 degrees is twelve o'clock. Progress is capped at the max and the divisor is at least
        // 1, so 150 of 100 draws the full 360 degrees, and a max of 0 draws nothing instead of
        // dividing by zero.
        canvas.drawArc(oval, -90, 360f * Math.min(progress, maxProgress) / Math.max(maxProgress, 1), false, paint);
    }
}
