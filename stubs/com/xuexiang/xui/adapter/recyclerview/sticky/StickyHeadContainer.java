// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// the frame that holds a list's pinned section header; it is told which row it now stands for
// and how far the next header pushes it up.
package com.xuexiang.xui.adapter.recyclerview.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickyHeadContainer extends FrameLayout {
    private OnStickyPositionChangedListener mListener;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnStickyPositionChangedListener {
        void onPositionChanged(int position);
    }

    public void setOnStickyPositionChangedListener(OnStickyPositionChangedListener listener) {
        mListener = listener;
    }

    /** Shows the header for the row at position. */
    void onDataChange(int position) {
        if (mListener != null) {
            mListener.onPositionChanged(position);
        }
    }

    /** Moves the header's content up by offset pixels (offset is 0 or negative) and shows it. */
    void scrollChild(int offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
        setVisibility(VISIBLE);
    }

    /** Hides the header while no section header lies above the list's first row. */
    void reset() {
        setVisibility(INVISIBLE);
    }
}
