// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), which no registry serves: a frame
// that holds its content (nothing sets up refreshing on it).
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmoothRefreshLayout extends FrameLayout {
    public SmoothRefreshLayout(Context context) {
        super(context);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
