/*
 * A FrameLayout with no logic of its own; each of the three constructors hands its arguments to
 * the matching FrameLayout constructor unchanged.
 */
package com.easefun.polyv.liveecommerce.modules.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Holds the red packet entry of the live chat room.
 */
public class PLVECRedpackView extends FrameLayout {

    public PLVECRedpackView(Context context) {
        super(context);
    }

    public PLVECRedpackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVECRedpackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
