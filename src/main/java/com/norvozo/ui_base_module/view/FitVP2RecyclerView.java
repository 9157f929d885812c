/*
 * On each touch move, decides whether the parent pager may take the gesture. The down point is
 * stored, and down always blocks interception so the list sees the start of each gesture. Once the
 * finger has passed the touch slop, the parent may intercept unless the move runs mostly along the
 * list's scroll axis and the list can still scroll that way.
 */
package com.norvozo.ui_base_module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list inside a ViewPager2 page that scrolls in the same direction as the pager: while the
 * finger moves along the list and the list can still scroll that way, the pager does not take
 * the touch.
 */
public class FitVP2RecyclerView extends RecyclerView {

    /**
     * Pixels a finger must travel before a move counts; below it the choice made on down stands.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public FitVP2RecyclerView(Context context) {
        this(context, null);
    }

    public FitVP2RecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                boolean horizontal = getLayoutManager() != null && getLayoutManager().canScrollHorizontally();
                // The axis follows the layout manager; with none set the list is treated as
                // vertical.
                float along = horizontal ? dx : dy;
                float across = horizontal ? dy : dx;
                if (Math.abs(along) > touchSlop || Math.abs(across) > touchSlop) {
                    // A finger moving toward negative coordinates pushes content forward, so
                    // direction 1 is checked; e.g. dragging left by 40 in a horizontal list asks
                    // whether it can still scroll right.
                    boolean canScroll = horizontal ? canScrollHorizontally(along < 0 ? 1 : -1)
                            : canScrollVertically(along < 0 ? 1 : -1);
                    getParent().requestDisallowInterceptTouchEvent(
                            Math.abs(along) >= Math.abs(across) && canScroll);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
