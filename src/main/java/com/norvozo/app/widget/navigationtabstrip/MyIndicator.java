/*
 * Draws a 2dp-tall rounded bar in R.color.colorsDD0000 and, once bound to a ViewPager, moves it
 * while the pager scrolls off its first page. bindViewPager sets the resting bar from an x offset
 * and a width. The scroll listener then recomputes the rect's left and right edges with an
 * accelerating and a decelerating curve and invalidates, so onDraw paints the current rect.
 */
package com.norvozo.app.widget.navigationtabstrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.norvozo.app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MyIndicator extends View {
    private Paint paint;
    private RectF rect;
    private Context context;

    /**
     * The left edge follows the accelerating curve and the right edge the decelerating one, so the
     * bar stretches ahead before its tail catches up.
     */
    private Interpolator startInterpolator, endInterpolator;

    private List<Span> spans;

    public MyIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Last seen position plus offset; a scroll callback reporting the same value returns early
     * without redrawing.
     */
    private double lastPosition;

    /**
     * x and width are the bar's resting left edge and width in pixels; each call appends two
     * identical spans, and only the first span is ever read.
     */
    public void bindViewPager(final ViewPager viewPager,int x,int width) {
        for (int i=0;i<2;i++){
            MyIndicator.Span span = new MyIndicator.Span();
            span.start=x;
            span.end=x+width;
            spans.add(span);
        }

        rect.top=0;
        rect.bottom= AppUtils.dpToPx(context,2f);

        rect.left=spans.get(0).start;
        rect.right=spans.get(0).end;
        invalidate();

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int nextPosition,next;
                if (lastPosition<position+positionOffset){
                    nextPosition=position+1;
                    next=1;
                } else if(lastPosition==position+positionOffset){
                    next=0;
                    nextPosition=position+1;
                }else{
                    nextPosition=position;
                    next=-1;
                }
                if (position+positionOffset==lastPosition){
                    return;
                }
                lastPosition=position+positionOffset;
                String text = "position" + position + "positionOffset====" + positionOffset + "positionOffsetPixels====" + positionOffsetPixels;
                MyIndicator.Span span=spans.get(0);

                // Only scrolling away from page 0 moves the bar: with start 100, end 300 and a
                // 1080px screen the travel is 680, so at offset 0.5 right = 300+0.75*680 = 810 and
                // left = 100+0.25*680 = 270, and near offset 1 the bar nears 780..980, mirroring
                // its resting place.
                if (position==0){
                    rect.right=span.end+endInterpolator.getInterpolation(positionOffset)*(AppUtils.getScreenWidth(context)-span.end-span.start);
                    rect.left=span.start+startInterpolator.getInterpolation(positionOffset)*(AppUtils.getScreenWidth(context)-span.end-span.start);
                }
                rect.top=0;
                rect.bottom= AppUtils.dpToPx(context,2f);
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path=new Path();
        // Corner radii are 2dp horizontally and 4px vertically.
        path.addRoundRect(rect, AppUtils.dpToPx(context,2f), 4, Path.Direction.CW);
        canvas.drawPath(path,paint);
    }

    //这个View的构造函数，从布局中使用
    public MyIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        paint=new Paint();
        paint.setColor(getResources().getColor(R.color.colorsDD0000));
        paint.setAntiAlias(true);
        rect=new RectF();
        spans=new ArrayList<>();
        startInterpolator=new AccelerateInterpolator();
        endInterpolator=new DecelerateInterpolator();
    }

    public class Span{
        public int start;
        public int end;
    }
}
