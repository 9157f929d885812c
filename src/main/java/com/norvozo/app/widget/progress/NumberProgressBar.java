/*
 * Draws a thin horizontal bar near the bottom of the view: a filled part running from a left inset
 * to a point proportional to progress (0 to 100), the rest of the track up to a right inset, and a
 * small white dot at the boundary between them. The constructor turns fixed dp sizes into pixels
 * once and sets up the paints. setProgress stores the value and asks for a new layout and redraw.
 * onDraw then works out all the geometry again from the measured size on every pass.
 */
package com.norvozo.app.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.norvozo.app.R;

public class NumberProgressBar extends View {
    private Context context;
    private int trackColor = 0xffe5e5e5;
    //进度条画笔
    private Paint progressPaint = new Paint();
    //轨迹画笔
    private Paint trackPaint = new Paint();
    //文字画笔
    private Paint textPaint = new Paint();
    //小圆画笔
    private Paint thumbPaint = new Paint();
    //圆点半径
    private int thumbRadius;
    //进度条左右padding
    private int padding;
    //底部基准线
    private int baseline;
    //底部y del
    private int bottomOffset;
    //底部进度条半高
    private float barHalfHeight;
    /**
     * progress 进度
     */
    private int progress;

    //进度条 总宽度
    private int progressWidth;
    //反馈点
    private RectF thumbRect;


    /**
     * Sizes are fixed here and never change afterwards. barHalfHeight uses integer division before
     * widening, so at density 3 the 3dp bar is 9 px tall, 9 / 2 = 4, and the half height is 4.0f.
     */
    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Paint();
        this.context = context;
        setWillNotDraw(false);
        thumbRadius = dpToPx(context, 1);
        bottomOffset = dpToPx(context, 1);
        barHalfHeight = dpToPx(context, 3) / 2;
        padding = dpToPx(context, 6);
        initPaints();
    }

    /**
     * Scales by the display density, then adds 0.5 before the int cast, so positive values round
     * half up; for example, 6dp at density 2.75 gives 16.5 + 0.5 = 17.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * trackColor is read only here, so a later change to that field takes effect only if this
     * method runs again; the progress and text paints share one color resource.
     */
    private void initPaints() {
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(dpToPx(context, 1));
        trackPaint.setDither(true);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.FILL);

        progressPaint.setColor(context.getResources().getColor(R.color.colorsF4D0D0));
        progressPaint.setStrokeWidth(dpToPx(context, 1));
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStyle(Paint.Style.FILL);

        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(context.getResources().getColor(R.color.colorsF4D0D0));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
    }


    /**
     * onDraw divides by 100, so progress is expected to run from 0 to 100.
     */
    public void setProgress(int progress, View v) {
        this.progress = progress;
        String a = progress + "cccccaa";
        requestLayout();
        invalidate();
        requestLayout();
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, progress 40 gives 0.4.
        float factor = progress / 100f;

        String a = progress + "cccccxxxxx";
        //总高度
        int measureHeight = getMeasuredHeight();
        //总宽度
        int measureWidth = getMeasuredWidth() ;
        //进度条宽度
        progressWidth = (measureWidth - 4 * padding);


        //底部进度条基线
        baseline = (measureHeight - bottomOffset);
        //进度条绘制结束点
        float progressEnd = progressWidth * factor + padding * 2;
        //界面文字
        String bottomText = progress + "%";
        Rect bottomTextRect = new Rect();

        // The finished segment, centered on baseline; a corner radius equal to the half height
        // gives it round ends, and at progress 0 its width is zero.
        RectF rectBottom = new RectF(2 * padding,
                baseline - barHalfHeight,
                progressEnd,
                baseline + barHalfHeight);
        //画底部进度条已完成
        canvas.drawRoundRect(rectBottom, barHalfHeight, barHalfHeight, progressPaint);
        //画底部进度条未完成
        RectF rectBottomTwo = new RectF(progressEnd,
                baseline - barHalfHeight,
                progressWidth + 2 * padding,
                baseline + barHalfHeight);
        canvas.drawRoundRect(rectBottomTwo, barHalfHeight, barHalfHeight, trackPaint);
        //画白色圆圈拖动点
        thumbRect = new RectF(progressEnd - bottomOffset,
                baseline - bottomOffset,
                progressEnd + bottomOffset,
                baseline + bottomOffset);
        // A square of side 2 * thumbRadius centered on the boundary point; this assignment sets
        // the bounds that drawArc uses.
        thumbRect = new RectF(progressEnd - thumbRadius,
                baseline - thumbRadius,
                progressEnd + thumbRadius,
                baseline + thumbRadius);

        // A full 360-degree sweep with useCenter gives a filled circle, and drawing it last puts
        // it on top of both segments.
        canvas.drawArc(thumbRect, 0, 360, true, thumbPaint);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        String a = "bbbbbbccc" + widthMeasureSpec;
        String b = progress + "zzzz" + heightMeasureSpec;
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);

        // super.onMeasure runs after the call above and sets the measured size again from the
        // specs, so its result is the one that stands.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        String s = progress + "ddddd";
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
    }
}
