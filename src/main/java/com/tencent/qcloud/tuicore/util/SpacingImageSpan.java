/*
 * An ImageSpan aligned to the text baseline that draws its drawable shifted right by spacing
 * pixels.
 */
package com.tencent.qcloud.tuicore.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

class SpacingImageSpan extends ImageSpan {
    private int spacing;

    public SpacingImageSpan(Drawable b, int spacing) {
        super(b, ImageSpan.ALIGN_BASELINE);

        this.spacing = spacing;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        // Save and restore keep the translation from affecting anything the canvas draws after
        // this span.
        canvas.save();
        canvas.translate(spacing, 0);
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        canvas.restore();
    }
}
