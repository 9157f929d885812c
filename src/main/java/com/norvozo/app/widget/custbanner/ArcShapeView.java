/*
 * Draws a filled curve along the bottom edge of the view in one colour, bulging up or dipping
 * down. The setters only store arcHeight, arcColor and direction; onDraw reads them on the next
 * draw.
 */
package com.norvozo.app.widget.custbanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ArcShapeView extends View {

    // 控制矢量弧的具体动作

    private Paint paint;
    private Path path;

    private int arcHeight = 0; // 控制的高度
    private int arcColor = Color.WHITE; // 背景色
    /**
     * Any value other than 0 takes the dipping branch.
     */
    private int direction = 0; // 矢量的方向（0为凸出，1为凹进）

    public ArcShapeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true); // 抗锯齿
        paint.setStyle(Paint.Style.FILL); // 让里面填充颜色
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(arcColor); // 画笔颜色
        path.reset();
        if (direction == 0) {
            path.moveTo(0, getHeight());
            // A quadratic curve reaches halfway to its control point, so the control sits at twice
            // arcHeight: with a height of 100 and arcHeight 20, the control y is 60 and the apex y
            // is 80.
            path.quadTo(getWidth() / 2, getHeight() - (arcHeight * 2), getWidth(), getHeight());
            canvas.drawPath(path, paint);
        } else {
            // The edges rise to height minus arcHeight and the curve sags toward the bottom:
            // height 100 and arcHeight 20 give edges at 80 and the middle at 90, and the fill
            // closes along the bottom.
            path.moveTo(0, getHeight());
            path.lineTo(0, getHeight() - arcHeight);
            path.quadTo(getWidth() / 2, getHeight(), getWidth(), getHeight() - arcHeight);
            path.lineTo(getWidth(), getHeight());
            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setArcHeight(int arcHeight) {
        this.arcHeight = arcHeight;
    }

    /**
     * Overloads View.setBackground(Drawable): it changes only the arc fill colour, not the view's
     * background.
     */
    public void setBackground(int color) {
        this.arcColor = color;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
