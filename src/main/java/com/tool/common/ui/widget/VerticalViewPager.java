/*
 * Makes a ViewPager page vertically: x and y of each touch are swapped before the pager handles
 * it, and a transformer turns each page's horizontal offset into a vertical one. setScrollSpeed
 * uses reflection to replace the pager's internal scroller with one whose scrolls always last the
 * given time.
 */
package com.tool.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager turned on its side: pages are swiped up and down (with a
 * {@link VerticalPageTransformer}), and the page-turn animation takes as long as
 * {@link #setScrollSpeed(int)} says.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new VerticalPageTransformer());
        // The pager draws its edge glow on the left and right, which no longer match the swipe
        // direction.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * How long, in milliseconds, turning to the next page takes.
     */
    public void setScrollSpeed(int durationMillis) {
        try {
            // Reads private ViewPager fields by name; if one is missing, the exception is caught
            // and printed and the default scroller stays in use.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // Reusing the pager's own static interpolator keeps its easing, so only the duration
            // changes.
            Interpolator interpolator = (Interpolator) interpolatorField.get(null);
            scrollerField.set(this, new FixedDurationScroller(getContext(), interpolator, durationMillis));
        } catch (ReflectiveOperationException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** The touch with its axes swapped, so a vertical swipe moves the pager. */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Scales each coordinate onto the other axis: on a 1080 by 1920 view, a touch at (540,
        // 480) becomes (480/1920 × 1080, 540/1080 × 1920) = (270, 960).
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        // The event is changed in place, so a caller that passes it on afterwards must swap it
        // back.
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Applying the swap twice gives back the original point, so children that receive this
        // event next see the real coordinates.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }

    private static final class FixedDurationScroller extends Scroller {
        private final int duration;

        FixedDurationScroller(Context context, Interpolator interpolator, int duration) {
            super(context, interpolator);
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
            // Both overloads use the fixed duration, which replaces the duration ViewPager passes
            // in.
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
