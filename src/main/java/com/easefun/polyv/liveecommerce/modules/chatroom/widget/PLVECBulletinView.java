/*
 * An empty FrameLayout subclass: its three constructors forward to the matching FrameLayout ones
 * and add no drawing, children or attributes of their own.
 */
package com.easefun.polyv.liveecommerce.modules.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Holds the room's bulletin.
 */
public class PLVECBulletinView extends FrameLayout {

    public PLVECBulletinView(Context context) {
        super(context);
    }

    public PLVECBulletinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVECBulletinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
