/*
 * Shifts the whole drawing of a text view right so that its start drawable, the drawable padding
 * and the text form one block centred between the paddings. The canvas moves around the
 * superclass's own drawing, so the superclass lays everything out as if the drawable sat at the
 * left edge.
 */
package com.norvozo.ui_base_module.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text whose start drawable and text sit together in the middle of the view, rather than the
 * drawable at the view's edge.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable start = getCompoundDrawables()[0];
        if (start != null && getText() != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float contentWidth = start.getIntrinsicWidth() + getCompoundDrawablePadding() + textWidth;
            // Free space left beside the block; e.g. width 300, paddings 10 each, drawable 24,
            // padding 8 and text 100 give 300 - 20 - 132 = 148, so the canvas moves 74 pixels.
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth;
            canvas.save();
            // Clamped at zero so a block wider than the view is never shifted left.
            canvas.translate(Math.max(0f, free / 2), 0);
            super.onDraw(canvas);
            canvas.restore();
            return;
        }
        super.onDraw(canvas);
    }
}
