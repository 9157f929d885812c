/*
 * Draws three white bars, each 5 pixels wide, spread across the view's width and rising from the
 * bottom edge. After startWave(), each draw picks random bar tops and posts a handler message that
 * calls invalidate() 200 ms later, so the view keeps redrawing itself. stopWave() only clears the
 * flag. The next draw then takes the still branch, which draws a fixed staircase and posts
 * nothing, ending the loop.
 */
package com.norvozo.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class AudioWaveView extends View {

    private Paint paint;
    private int viewWidth;
    private int viewHeight;
    private int barCount = 3;
    private int barSpacing;
    private int barY;
    private RectF barRect1;
    private RectF barRect2;
    private RectF barRect3;
    private boolean animating =false;

    /**
     * Any message only invalidates the view. onDraw removes a pending message 0 before posting a
     * new one, so at most one redraw is queued.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            invalidate();
        }
    };

    private Random random;

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        random = new Random();

        initRects();
    }

    private void initRects() {
        barRect1 = new RectF();
        barRect2 = new RectF();
        barRect3 = new RectF();
    }

    public void startWave() {
        animating = true;
        invalidate();
    }

    public void stopWave() {
        animating = false;
    }

    public boolean getAnimationStrat() {
        return animating;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // random.nextInt needs a positive bound, so animation relies on onMeasure having given the
        // view a nonzero height; a top of 0 gives a full-height bar.
        if(animating) {
            // 更新随机高度
            barY = random.nextInt(viewHeight);
            barRect1.set(0 * (5 + barSpacing), barY, 0 * (5 + barSpacing) + 5, viewHeight);

            barY = random.nextInt(viewHeight);
            barRect2.set(1 * (5 + barSpacing), barY, 1 * (5 + barSpacing) + 5, viewHeight);

            barY = random.nextInt(viewHeight);
            barRect3.set(2 * (5 + barSpacing), barY, 2 * (5 + barSpacing) + 5, viewHeight);

            canvas.drawRect(barRect1, paint);
            canvas.drawRect(barRect2, paint);
            canvas.drawRect(barRect3, paint);

            // 通知下一次绘制
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 200);
        }else {
            // 固定的阶梯高度
            barY = viewHeight / 3 * 2;
            // With a height of 90 the tops are 60, 30 and 0, so the bars grow taller from left to
            // right.
            barRect1.set(0 * (5 + barSpacing), barY, 0 * (5 + barSpacing) + 5, viewHeight);

            barY = viewHeight / 3;
            barRect2.set(1 * (5 + barSpacing), barY, 1 * (5 + barSpacing) + 5, viewHeight);

            barY = 0;
            barRect3.set(2 * (5 + barSpacing), barY, 2 * (5 + barSpacing) + 5, viewHeight);

            canvas.drawRect(barRect1, paint);
            canvas.drawRect(barRect2, paint);
            canvas.drawRect(barRect3, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Spacing is the width left after the bars, split over the gaps: width 35 gives (35 − 15)
        // / 2 = 10, placing bars at x 0, 15 and 30.
        barSpacing = (viewWidth - (5 * barCount)) / (barCount - 1);
    }
}
