/*
 * A ViewPager whose swipe paging can be switched off with setNoScroll, while setCurrentItem still
 * changes pages from code. When noScroll is true, both touch methods return false, so the pager
 * neither intercepts its children's touches nor scrolls on swipes.
 */
package com.norvozo.app.personalcenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
	/**
	 * Starts false, so swiping works until setNoScroll(true) is called.
	 */
	private boolean noScroll = false;
	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}


	@Override
	public boolean onInterceptTouchEvent(MotionEvent arg0) {
		if (noScroll)
			return  false;
		else {
			return super.onInterceptTouchEvent(arg0);
		}
	}

	/*
	* 重写该方法，达到使ViewPager不响应手势滚动（正常情况下手势可以使其滚动），但是能够直接显示第某项
	*/
	@Override
	public boolean onTouchEvent(MotionEvent arg0) {
		if (noScroll)
			return false;
		else {
			return super.onTouchEvent(arg0);
		}
   }
	public void setNoScroll(boolean noScroll) {
		this.noScroll = noScroll;
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}


}
