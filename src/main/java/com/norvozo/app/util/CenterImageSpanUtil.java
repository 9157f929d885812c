/*
 * ImageSpan that draws its drawable vertically centred on the line's text instead of sitting on
 * the baseline.
 */
package com.norvozo.app.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenterImageSpanUtil extends ImageSpan {

    public CenterImageSpanUtil(@NonNull Drawable drawable) {
        super(drawable);
    }

    // text:整个CharSequence; start：表情符号的起始位置；end：表情符号的结尾位置；fontMetricsInt：文字的测量尺寸
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        //绘制的画布；x：表情符号绘制的起始X坐标；top：当前行的顶部坐标；y：当前行的Baseline；bottom：当前行的底部坐标

        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        // Text centre is the baseline plus half of ascent plus descent, with ascent negative; half
        // the drawable height is then subtracted. Example: y 100, ascent -40 and descent 10 give
        // 85, so a drawable 30 high starts at 70.
        int transY = (y + y + metricsInt.descent + metricsInt.ascent) / 2 - drawable.getBounds().bottom / 2;//计算y方向的位移
        canvas.save();
        canvas.translate(x, transY);//绘制图片位置
        drawable.draw(canvas);
        canvas.restore();
    }
}
