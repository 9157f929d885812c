// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// a small spinning loading mark.
package com.xuexiang.xui.widget.progress.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MiniLoadingView extends ProgressBar {
    public MiniLoadingView(Context context) {
        this(context, null);
    }

    public MiniLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
