// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// an image in text with space before and after it; the alignment -100 centres it on the line.
package com.xuexiang.xui.widget.textview.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class MarginImageSpan extends ImageSpan {
    /** Centres the image on the text line. */
    public static final int ALIGN_MIDDLE = -100;

    private final int mVerticalAlignment;
    private final int mMarginLeft;
    private final int mMarginRight;

    public MarginImageSpan(Drawable drawable, int verticalAlignment, int marginLeft, int marginRight) {
        super(drawable, verticalAlignment == ALIGN_MIDDLE ? ALIGN_BOTTOM : verticalAlignment);
        mVerticalAlignment = verticalAlignment;
        mMarginLeft = marginLeft;
        mMarginRight = marginRight;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (mVerticalAlignment != ALIGN_MIDDLE) {
            return mMarginLeft + super.getSize(paint, text, start, end, fm) + mMarginRight;
        }
        Drawable d = getDrawable();
        if (fm != null) {
            Paint.FontMetricsInt line = paint.getFontMetricsInt();
            fm.ascent = line.ascent;
            fm.descent = line.descent;
            fm.top = line.top;
            fm.bottom = line.bottom;
        }
        return mMarginLeft + d.getBounds().right + mMarginRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        if (mVerticalAlignment != ALIGN_MIDDLE) {
            super.draw(canvas, text, start, end, x + mMarginLeft, top, y, bottom, paint);
            return;
        }
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int lineCenter = y + (fm.descent + fm.ascent) / 2;
        canvas.save();
        canvas.translate(x + mMarginLeft, lineCenter - d.getBounds().height() / 2f);
        d.draw(canvas);
        canvas.restore();
    }
}
