package com.tool.common.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

/**
 * A FrameLayout built from a layout: the constructor inflates getLayoutId() into it and then calls
 * initView(), so subclasses find their views there (and, in Kotlin, in their init blocks, which
 * run after it). initView runs before the subclass's own field initializers, so it must not rely
 * on them.
 */
public abstract class CommonBaseFrameLayout extends FrameLayout {

    public CommonBaseFrameLayout(Context context) {
        this(context, null);
    }

    public CommonBaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        }
        initView();
    }

    /** The layout the view is made of (0 for none). */
    @LayoutRes
    protected abstract int getLayoutId();

    /** Finds and sets up the views, right after the layout is inflated. */
    protected abstract void initView();
}
