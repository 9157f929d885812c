/*
 * Scrolling container that takes over a gesture once the finger has moved vertically more than the
 * system touch slop from where it went down, so vertical drags that begin over children scroll
 * this view instead; setAutoScroll can stop it from scrolling to bring a child rectangle on
 * screen.
 */
package com.norvozo.app.base.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class NestingScrollview extends NestedScrollView {

  private int lastRawX;
  private int lastRawY;
  private int touchSlop;
  private boolean autoScroll = true;

  public NestingScrollview(Context context) {
    super(context);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public NestingScrollview(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public NestingScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  /**
   * With autoScroll off, returning a zero delta keeps the scroll position unchanged whenever the
   * base class asks how far to move to show a child rectangle.
   */
  @Override
  protected int computeScrollDeltaToGetChildRectOnScreen(Rect r) {
    return autoScroll ? super.computeScrollDeltaToGetChildRectOnScreen(r) : 0;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    boolean b = false;
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        lastRawX = (int) ev.getRawX();
        lastRawY = (int) ev.getRawY();
        b = super.onInterceptTouchEvent(ev);
        break;
      case MotionEvent.ACTION_MOVE:
        int y = (int) ev.getRawY();
        // lastRawY is set only on down, so this measures total travel since the touch began: with
        // a slop of 8 and a down at 500, a move to 509 is intercepted while a move to 507 goes to
        // the base class.
        if (Math.abs(y - lastRawY) > touchSlop) {
          return true;
        } else {
          b = super.onInterceptTouchEvent(ev);
        }
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        b = super.onInterceptTouchEvent(ev);
        break;
      default:
        b = super.onInterceptTouchEvent(ev);
        break;
    }
    return b;
  }

  public void setAutoScroll(boolean autoScroll) {
    this.autoScroll = autoScroll;
  }
}
