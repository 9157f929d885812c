/*
 * An image span that draws its picture vertically centred on the line's text rather than on the
 * baseline.
 */
package com.norvozo.app.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * A picture in a line of text, centred on the text's height.
 */
public class DrawableCenterSpan extends ImageSpan {

    public DrawableCenterSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline and ascent is negative, so y=100, ascent=-40, descent=10 gives a text
        // middle of 85; a 20px-high picture then starts at 75.
        int transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().height() / 2;
        // Save and restore keep the translation from shifting whatever the canvas draws next.
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
