/*
 * A plain FrameLayout under its own type. Every constructor only calls super, so whatever it shows
 * comes from children added in layout XML or code.
 */
package com.easefun.polyv.liveecommerce.modules.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Holds the welcome line for viewers who join the room.
 */
public class PLVECGreetingView extends FrameLayout {

    public PLVECGreetingView(Context context) {
        super(context);
    }

    public PLVECGreetingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVECGreetingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
