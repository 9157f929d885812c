/*
 * Shows a countdown as a circular arc that grows clockwise from the top over a given duration.
 * startCountdown runs a CountDownTimer that turns elapsed time into a 0 to 100 percent.
 * setProgress maps that percent to a sweep angle and invalidates. onDraw then paints two
 * transparent circles and the arc. Finishing or cancelling the countdown resets the sweep to zero.
 */
package com.norvozo.app.widget.customprogressview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.norvozo.app.R;
import com.norvozo.app.utils.DensityUtils;

public class CircleProgressView extends View {

    private int diameter;
    private int color;

    private int currentProgress;
    private int sweepAngle;//扫过的角度
    private int startAngle;//起始角度
    private CountDownTimer timer;

    private Paint progressPaint;
    private Paint bgPaint;
    private Paint centerPaint;

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        // Diameter is read as a plain integer and treated as dp by onDraw; the default is 85.
        diameter = array.getInt(0, 85);
        color = array.getColor(1, getResources().getColor(R.color.colorsF35A5A));
        array.recycle();

        initPaints();
    }

    private void initPaints() {
        progressPaint = new Paint();
        progressPaint.setColor(color);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(5);
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(getResources().getColor(R.color.transparent));
        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setColor(getResources().getColor(R.color.transparent));
        startAngle = -90;
    }

    /**
     * Any running timer is cancelled first, so only one timer updates the arc. The tick interval
     * is one hundredth of the duration: 3000 ms ticks every 30 ms, and with 1500 ms left progress
     * is 50, a 180 degree sweep.
     */
    public void startCountdown(final int duration) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(duration, (long) (duration / 100f)) {
            @Override
            public void onTick(long millisUntilFinished) {
                currentProgress = (int) ((duration - millisUntilFinished) / (float) duration * 100);
                setProgress(currentProgress);
            }

            @Override
            public void onFinish() {
                currentProgress = 0;
                setProgress(currentProgress);
            }
        };
        timer.start();
    }

    public void setCountdownTime(int time) {

    }

    public void setProgress(int progress) {

        // Percent to degrees: 25 gives 90 and 100 gives 360.
        sweepAngle = (int) (progress / 100f * 360);
        invalidate();
    }

    /**
     * Does nothing if no countdown was ever started.
     */
    public void cancelCountdown() {
        if (timer == null) {
            return;
        }

        timer.cancel();
        currentProgress = 0;
        setProgress(currentProgress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arc box runs from 6 px to diameter minus 2 dp on both axes, so it is anchored at the
        // top-left corner, not at the view centre.
        RectF rectF = new RectF(6, 6, DensityUtils.dip2px(getContext(), diameter - 2), DensityUtils.dip2px(getContext(), diameter - 2));
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, DensityUtils.dip2px(getContext(), diameter) / 2, bgPaint);
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, DensityUtils.dip2px(getContext(), diameter / 3) / 2, centerPaint);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, progressPaint);
    }
}
