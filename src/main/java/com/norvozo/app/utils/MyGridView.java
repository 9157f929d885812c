/*
 * Sizes itself to all of its rows. When a listener is set, it reports a touch that lifts over
 * space where no item lies. It also exposes a measuring flag, which is set at the start of
 * onMeasure and cleared at the start of onLayout, and it turns on custom child drawing order.
 */
package com.norvozo.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.GridView;

public class MyGridView extends GridView {

    /**
     * True from the start of onMeasure until the next onLayout begins.
     */
    public boolean measuring;

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        measuring = false;
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuring = true;
        // AT_MOST with Integer.MAX_VALUE >> 2 lets super measure every row, so the height covers
        // all items.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public interface OnTouchInvalidPositionListener {
        boolean onInvalidPositionTouch(int maskedAction);
    }

    OnTouchInvalidPositionListener invalidPositionListener;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, touch handling is exactly GridView's.
        if (invalidPositionListener == null) {
            return super.onTouchEvent(event);
        }

        if (!isEnabled()) {
            // A disabled view that is clickable still consumes the touch
            // events, it just doesn't respond to them.
            return isClickable() || isLongClickable();
        }

        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // pointToPosition returns INVALID_POSITION where no item lies. Super still receives
            // the ACTION_UP so its gesture state ends, but the listener's return value decides
            // whether the event counts as consumed.
            if (pointToPosition((int) event.getX(), (int) event.getY()) == AdapterView.INVALID_POSITION) {
                super.onTouchEvent(event);
                return invalidPositionListener.onInvalidPositionTouch(event.getActionMasked());
            }
        }

        return super.onTouchEvent(event);
    }


    /**
     * Passing null restores plain GridView touch handling.
     */
    public void setOnTouchInvalidPositionListener(
            OnTouchInvalidPositionListener listener) {
        invalidPositionListener = listener;
    }
}
