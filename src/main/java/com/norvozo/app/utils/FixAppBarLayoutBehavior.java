/*
 * During non-touch (fling) nested scrolls, stops the scrolling child once the app bar has reached
 * the end of its travel in the direction of motion. Both nested-scroll callbacks run the stock
 * AppBarLayout behavior first, then check the resulting offset.
 */
package com.norvozo.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        // The pre-scroll check uses the full requested dy, before the child has consumed any of
        // it.
        stopFlingAtEdge(dy, abl, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Here only dyUnconsumed is checked, which is the part the child could not scroll itself.
        stopFlingAtEdge(dyUnconsumed, abl, target, type);
    }

    private void stopFlingAtEdge(int dy, AppBarLayout abl, View target, int type) {
        // Touch-driven scrolls pass through unchanged.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int offset = getTopAndBottomOffset();
            // The check passes when scrolling up with the offset at 0, or scrolling down with the
            // offset at minus the total scroll range; on a match, the nested scroll of target stops.
            if ((dy < 0 && offset == 0) || (dy > 0 && offset == -abl.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
