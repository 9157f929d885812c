package com.norvozo.app.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * The pull-to-refresh views' parts; the lists' headers and footers use its spinner.
 */
public final class PullRefreshLayoutView {

    private PullRefreshLayoutView() {
    }

    /** A turning arc, drawn in one colour, that shows something is loading. */
    public static class RotatingProgressDrawable extends Drawable implements Animatable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF arc = new RectF();
        private boolean running;
        private long startTime;

        public RotatingProgressDrawable() {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(0xFF666666);
        }

        public void setColor(int color) {
            paint.setColor(color);
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            float size = Math.min(getBounds().width(), getBounds().height());
            float stroke = Math.max(2f, size / 10f);
            paint.setStrokeWidth(stroke);
            arc.set(getBounds().centerX() - size / 2 + stroke, getBounds().centerY() - size / 2 + stroke,
                    getBounds().centerX() + size / 2 - stroke, getBounds().centerY() + size / 2 - stroke);
            float angle = running ? (SystemClock.uptimeMillis() - startTime) % 1000 * 0.36f : 0;
            canvas.drawArc(arc, angle, 270, false, paint);
            if (running) {
                invalidateSelf();
            }
        }

        @Override
        public void start() {
            if (!running) {
                running = true;
                startTime = SystemClock.uptimeMillis();
                invalidateSelf();
            }
        }

        @Override
        public void stop() {
            running = false;
            invalidateSelf();
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        public int getIntrinsicWidth() {
            return 48;
        }

        @Override
        public int getIntrinsicHeight() {
            return 48;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            paint.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
