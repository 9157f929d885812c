/*
 * A RecyclerView that adds no behaviour of its own. Its three constructors forward unchanged, so
 * it can be created in code or inflated from XML, with or without a default style.
 */
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List of the live room chat messages.
 */
public class PLVMessageRecyclerView extends RecyclerView {

    public PLVMessageRecyclerView(Context context) {
        super(context);
    }

    public PLVMessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVMessageRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
