/*
 * ViewPager that sets its own height to that of the child at the current item's index, instead of
 * taking the height it is offered.
 */
package com.norvozo.app.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager {
  public WrapContentViewPager(@NonNull Context context) {
    super(context);
  }

  public WrapContentViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    View view = getChildAt(getCurrentItem());
    if (view != null) {
      // An unspecified height lets the child report its natural height, which becomes an exact
      // height for the pager; for example, a child measuring 420 px makes the pager exactly 420
      // px. With no such child the incoming spec is kept.
      view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
      int h = view.getMeasuredHeight();
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
