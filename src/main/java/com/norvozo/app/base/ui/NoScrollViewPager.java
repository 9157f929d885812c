/*
 * ViewPager whose finger swiping can be switched off with setNoScroll; while it is off the pager
 * neither intercepts nor handles touches, so they stay with its children or parents, and pages
 * still change through setCurrentItem.
 */
package com.norvozo.app.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不可滑动viewpager
 */
public class NoScrollViewPager extends ViewPager {

  //true: 不可以，false: 可以
  private boolean noScroll = false;

  public NoScrollViewPager(Context context) {
    super(context);
  }
  public NoScrollViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void scrollTo(int x, int y) {
    super.scrollTo(x, y);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (noScroll)
      return false;
    else
      return super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // Returning false here as well as in onInterceptTouchEvent means a gesture that starts on the
    // pager itself is not consumed either.
    if (noScroll) {
      return false;
    } else {
      return super.onTouchEvent(ev);
    }
  }

  @Override
  public void setCurrentItem(int item) {
    super.setCurrentItem(item);
  }

  @Override
  public void setCurrentItem(int item, boolean smoothScroll) {
    super.setCurrentItem(item, smoothScroll);
  }

  public void setNoScroll(boolean noScroll) {
    this.noScroll = noScroll;
  }

}
