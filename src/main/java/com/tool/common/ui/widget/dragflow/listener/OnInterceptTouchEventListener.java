/*
 * Callback that decides whether an intercepted touch event is taken.
 */
package com.tool.common.ui.widget.dragflow.listener;

import android.view.MotionEvent;

/**
 * 监听 onInterceptTouchEvent 事件
 */
public interface OnInterceptTouchEventListener {
    boolean onInterceptTouchEvent(MotionEvent event);
}
