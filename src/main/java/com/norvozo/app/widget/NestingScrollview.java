/*
 * Takes vertical drags away from its children once the finger has moved past the system touch
 * slop. It can also stop itself from scrolling to bring a focused child on screen. lastTouchY is
 * set only on ACTION_DOWN, so the slop is measured from the press point in screen coordinates.
 */
package com.norvozo.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class NestingScrollview extends NestedScrollView {
    private boolean autoScroll = true;
    private int touchSlop;
    private int lastTouchY;
    public NestingScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public NestingScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect lastScrollerFocus) {
        // Returning 0 while autoScroll is false leaves the scroll position unchanged when a child
        // gains focus or requests a rectangle.
        return autoScroll ? super.computeScrollDeltaToGetChildRectOnScreen(lastScrollerFocus) : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                event.getRawX();
                lastTouchY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int y = (int) event.getRawY();
                // Raw coordinates keep the distance unaffected by this view's own scrolling;
                // returning true hands the rest of the gesture to onTouchEvent.
                if (Math.abs(y - lastTouchY) > touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    public void setAutoScroll(boolean scroll) {
        this.autoScroll = scroll;
    }

}
