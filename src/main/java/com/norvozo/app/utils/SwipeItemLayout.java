/*
 * Lays out a row with its first child at full width and the following children side by side to the
 * right. The row's scrollX brings the menu into view and is held between 0 and the menu's width.
 * SwipeTouchListener remembers the row a touch lands on and the row left open. It takes over a
 * gesture once the finger moves sideways past the touch slop and more than vertically. On release
 * it opens or shuts the row.
 */
package com.norvozo.app.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose first child fills the row and whose second child (its menu, e.g. delete) lies
 * beyond the right edge: a sideways drag on the row (SwipeTouchListener on the list) shows the
 * menu, and the row snaps open or shut on release; touching another row shuts the open one.
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View main = getChildAt(0);
            // Height is unspecified, so the main child's natural height becomes the row's height.
            main.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = main.getMeasuredHeight();
        }
        for (int i = 1; i < getChildCount(); i++) {
            // Menu children keep their own width but are forced to exactly the row's height.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are placed left to right from x = 0, so the menu starts at the row's width
            // and stays hidden until the row scrolls.
            child.layout(x, 0, x + child.getMeasuredWidth(), b - t);
            x += child.getMeasuredWidth();
        }
    }

    int menuWidth() {
        // Only the second child counts as the menu. With one child this is 0, and dragTo pins the
        // row shut.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    void dragTo(int x) {
        // Clamps the offset to the menu. With a menu 200 wide, 260 becomes 200 and -30 becomes 0.
        scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
    }

    public void open() {
        scrollTo(menuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    /** Drags the rows of a list sideways; give it to RecyclerView.addOnItemTouchListener. */
    public static class SwipeTouchListener implements RecyclerView.OnItemTouchListener {

        private final int touchSlop;
        private SwipeItemLayout touched;
        private SwipeItemLayout opened;
        private float downX;
        private float downY;
        private int startScroll;
        private boolean dragging;

        public SwipeTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    // A touch that misses every SwipeItemLayout leaves this null, and onTouchEvent
                    // then ignores the gesture.
                    touched = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    if (opened != null && opened != touched) {
                        opened.close();
                        opened = null;
                    }
                    downX = e.getX();
                    downY = e.getY();
                    // Starting from the row's current offset lets a drag on an already open row
                    // carry on from where it is.
                    startScroll = touched == null ? 0 : touched.getScrollX();
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    // With a slop of 8, a move of dx 20 and dy 5 starts a drag, while dx 20 and dy
                    // 30 leaves the list to scroll vertically.
                    if (touched != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // Returning true hands the rest of the gesture to onTouchEvent.
                    return dragging;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (touched == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger 50 px left from a shut row scrolls it to 50.
                    touched.dragTo(startScroll + (int) (downX - e.getX()));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The half-width rule: with a menu 200 wide, an offset of 120 opens the row
                    // and 90 shuts it.
                    if (touched.getScrollX() > touched.menuWidth() / 2) {
                        touched.open();
                        opened = touched;
                    } else {
                        touched.close();
                    }
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
