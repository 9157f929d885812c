/*
 * Reports scrolling on every scroll change and reports a stop once no change has come for
 * STOP_DELAY milliseconds. Each change cancels the pending stop check and posts it again, so only
 * the last change of a burst leads to onScrollStop. With no listener set, nothing is posted.
 */
package com.norvozo.ui_base_module.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view that tells whether it is scrolling or has come to rest (no move for a short
 * while).
 */
public class ObservableScrollView extends NestedScrollView {

    private static final long STOP_DELAY = 100L;

    public interface OnScrollStatusListener {
        void onScrollStop();

        void onScrolling();
    }

    private OnScrollStatusListener statusListener;
    private final Runnable stopCheck = () -> {
        if (statusListener != null) {
            statusListener.onScrollStop();
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        statusListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (statusListener != null) {
            statusListener.onScrolling();
            // Removing before posting keeps at most one check queued; e.g. changes at 0, 40 and 90
            // ms give one onScrollStop near 190 ms.
            removeCallbacks(stopCheck);
            postDelayed(stopCheck, STOP_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a queued check so no stop is reported after the view leaves the window.
        removeCallbacks(stopCheck);
        super.onDetachedFromWindow();
    }
}
