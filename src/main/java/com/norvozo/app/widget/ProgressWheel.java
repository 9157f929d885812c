/*
 * Draws a ring of fixed default size with a progress arc and two centred lines of text. Each
 * setter clamps or null-guards its value and calls invalidate(), and onDraw reads those fields on
 * the next frame.
 */
package com.norvozo.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress wheel: a grey ring with a coloured arc of {@link #setPercentage} degrees
 * (0..360) over it, the step text (what is going on, e.g. "downloading") in the middle and the
 * default text under it (HistoryMessageActivity's message download).
 */
public class ProgressWheel extends View {

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int degrees;
    private String stepCountText = "";
    private String defText = "";

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(6 * density);
        ring.setColor(0xFFDDDDDD);
        arc.set(ring);
        arc.setColor(0xFFF35A5A);
        text.setColor(Color.DKGRAY);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * density);
    }

    /** The arc's length in degrees, 0 to 360. */
    public void setPercentage(int degrees) {
        // Clamps to the sweep range, so 400 draws a full ring and -5 draws none.
        this.degrees = Math.max(0, Math.min(360, degrees));
        invalidate();
    }

    public void setStepCountText(String stepCountText) {
        // A null text becomes empty, so onDraw never passes null to drawText.
        this.stepCountText = stepCountText == null ? "" : stepCountText;
        invalidate();
    }

    public void setDefText(String defText) {
        this.defText = defText == null ? "" : defText;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 120dp square, which is 240px at density 2; resolveSize keeps that unless the
        // parent's spec is exact or smaller.
        int size = (int) (120 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ring.getStrokeWidth();
        // Insets by one stroke width so the 6dp stroke, centred on the oval, is not cut at the
        // edges; at density 2 a 240px view gets an oval from 12 to 228.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 360, false, ring);
        // Starting at -90 puts the arc's start at the top, and it sweeps clockwise over the grey
        // ring drawn just before it.
        canvas.drawArc(bounds, -90, degrees, false, arc);
        float middle = getHeight() / 2f;
        canvas.drawText(stepCountText, getWidth() / 2f, middle, text);
        // The second line's baseline sits 1.4 text sizes below the first, whose baseline is on the
        // vertical centre.
        canvas.drawText(defText, getWidth() / 2f, middle + text.getTextSize() * 1.4f, text);
    }
}
