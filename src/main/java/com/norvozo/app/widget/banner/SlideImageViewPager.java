/*
 * Wraps a BaseAdapter in a PagerAdapter that, for more than one item, reports a huge page count
 * and maps each position back with a modulo, giving endless paging in both directions. Pages the
 * pager removes are kept in a list and passed back to getView as the convert view. Each page
 * forwards its clicks to the pager, which reports the real index to an OnItemClickListener.
 */
package com.norvozo.app.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * 广告栏的banner
 */
public class SlideImageViewPager extends ViewPager implements View.OnClickListener
{
	private OnItemClickListener itemClickListener;
	private int realCount = 0;// 真实的总条目数
	private BaseAdapter adapter = null;
	private ArrayList<View> recycledViews = new ArrayList<View>();
	private boolean dragable = true;

	public SlideImageViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y)
	{
		// Reporting that a child can scroll stops ViewPager from starting its own drag, so swiping
		// is off while dragable is false.
		if (!dragable)
			return true;
		return super.canScroll(v, checkV, dx, x, y);
	}

	public boolean isDragable()
	{
		return dragable;
	}

	public BaseAdapter getBaseAdapter()
	{
		return adapter;
	}

	public void onClick(View v)
	{
		int currentItem = getCurrentItem();
		// With 3 items, current item 1000 is reported as position 1.
		if (realCount > 1)
			currentItem = currentItem % realCount;
		if (currentItem >= 0 && itemClickListener != null)
			itemClickListener.onItemClick(this, v, currentItem);
	}

	public void setBaseAdapter(BaseAdapter baseAdapter)
	{
		realCount = baseAdapter.getCount();
		adapter = baseAdapter;
		setAdapter(new PagerAdapter()
		{
			public void destroyItem(ViewGroup container, int position, Object object)
			{
				if (object == null || !(object instanceof View))
					return;
				View view = (View) object;
				container.removeView(view);
				view.setOnClickListener(null);
				recycledViews.add(view);
			}

			@Override
			public int getCount()
			{
				// With one item or none, the real count is used, so no wrapping happens.
				return realCount > 1 ? 9999999 : realCount;
			}

			@Override
			public boolean isViewFromObject(View arg0, Object arg1)
			{
				return arg0 == arg1;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position)
			{
				final int pos = (realCount > 1) ? position % realCount : position;
				// Reuses the oldest recycled page if there is one; otherwise getView receives null
				// and must create the view.
				final View convertView = recycledViews.size() > 0 ? recycledViews.remove(0) : null;
				final View view = adapter.getView(pos, convertView, container);
				view.setOnClickListener(SlideImageViewPager.this);
				container.addView(view);
				return view;
			}
		});
		// Starts at the largest multiple of the real count not above 999, which leaves room to
		// swipe backwards and shows the first item: with 4 items, page 996 maps to index 0.
		if (realCount > 1)
			setCurrentItem(999 / realCount * realCount);
		else
			setCurrentItem(0);
	}

	public void setIsCanScroll(boolean canScroll)
	{
		dragable = canScroll;
	}

	public void setOnItemClickListener(OnItemClickListener listener)
	{
		this.itemClickListener = listener;
	}

	public SlideImageViewPager(Context context)
	{
		super(context);
	}

	/**
	 * 广告条目的点击事件
	 */
	public interface OnItemClickListener
	{
		void onItemClick(SlideImageViewPager parent, View view, int position);
	}
}
