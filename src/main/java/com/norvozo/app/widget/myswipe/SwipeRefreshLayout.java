/*
 * Adds load-more to the AndroidX refresh layout. An upward swipe past the touch slop, while the
 * last child cannot scroll further down, sets the loading flag and calls the listener. While the
 * flag is set, dispatchDraw paints a thin bar along the bottom edge and schedules its own redraw,
 * cycling through the load colours. setLoading(false) ends the loop.
 */
package com.norvozo.app.widget.myswipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

/**
 * Pull down to refresh (the AndroidX layout), and pull up at the end of the list to load more:
 * {@link OnLoadListener#onLoad()} is called once and a bar in the load colours shows at the
 * bottom until {@link #setLoading(boolean) setLoading(false)}.
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public interface OnLoadListener {
        void onLoad();
    }

    private final int touchSlop;
    private final Paint barPaint = new Paint();
    private OnLoadListener loadListener;
    private boolean loading;
    private int[] loadColors = {0xFF999999};
    private float downY;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    public void setRefreshColorScheme(int... colorResIds) {
        setColorSchemeResources(colorResIds);
    }

    public void setLoadColorScheme(int... colorResIds) {
        setLoadColorSchemeResources(colorResIds);
    }

    public void setLoadColorSchemeResources(int... colorResIds) {
        // An empty list keeps the current colours, so the colour array never becomes empty and the
        // modulo in drawing never divides by zero.
        if (colorResIds.length == 0) return;
        loadColors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            loadColors[i] = ContextCompat.getColor(getContext(), colorResIds[i]);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // downY minus the up position is positive when the finger moved up, which is a
                // pull toward the end of the list.
                if (downY - ev.getY() > touchSlop && canLoad()) {
                    setLoading(true);
                    loadListener.onLoad();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canLoad() {
        // No load starts while one is running, during a refresh, without a listener, or without a
        // child. The last child is treated as the list, and loading is allowed only when it cannot
        // scroll further down.
        if (loading || isRefreshing() || loadListener == null || getChildCount() == 0) return false;
        View list = getChildAt(getChildCount() - 1);
        return !list.canScrollVertically(1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (loading) {
            // The colour changes every 300 ms of drawing time. With three colours, a time of 1000
            // ms gives 1000 / 300 = 3 and 3 % 3 = 0, which is the first colour.
            int step = (int) (getDrawingTime() / 300 % loadColors.length);
            barPaint.setColor(loadColors[step]);
            float height = 4 * getResources().getDisplayMetrics().density;
            canvas.drawRect(0, getHeight() - height, getWidth(), getHeight(), barPaint);
            // Posting the redraw again keeps the bar animating. Once loading is false, this branch
            // is skipped and the redraw chain stops.
            postInvalidateDelayed(300);
        }
    }
}
