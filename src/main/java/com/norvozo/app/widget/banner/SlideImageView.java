/*
 * Stacks an endlessly paging SlideImageViewPager with a SlideImagePointView dot row at its bottom
 * centre, and moves the pager one page forward every six seconds. A Handler message with what 0 is
 * the timer tick. The page-change listener cancels the tick while the user drags and re-arms it
 * when the pager goes idle. Detaching from the window cancels the tick and remembers whether it
 * was pending, so attaching again can restart it.
 */
package com.norvozo.app.widget.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

// 滑动的图片视图
@SuppressLint("HandlerLeak")
public class SlideImageView extends RelativeLayout
{
	private Handler autoScrollHandler;
	public SlideImageViewPager viewPager;
	private boolean userDragging;// 用户拖动时停止自动滚动
	private int pageCount;
	/**
	 * Set on detach only when a tick was pending; cleared again on re-attach.
	 */
	private boolean resumeAutoScroll;// 从窗口移除时是否正在自动滚动
	/**
	 * Each SlideImageView has its own indicator, moved by page changes in that banner only.
	 */
	public SlideImagePointView pointIndicator;

	public SlideImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	public SlideImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	private void init(Context context)
	{
		// 添加可滑动的视图
		viewPager = new SlideImageViewPager(context);
		// 添加正在viewPager的布局
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(viewPager, layoutParams);
		// 添加焦点图片视图
		pointIndicator = new SlideImagePointView(context);
		final LayoutParams indicatorLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		indicatorLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		indicatorLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		// In the layout editor the indicator is not added and neither the listener nor the handler
		// is created, which is why the window callbacks check the handler for null.
		if (this.isInEditMode())
			return;
		indicatorLayoutParams.bottomMargin=DensityUtil.dpToPx(context, 5);
		addView(pointIndicator, indicatorLayoutParams);
		// 当滑动的viewPager，页面改变的事件
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			public void onPageScrollStateChanged(int state)
			{
				// 判断当前的状态
				switch (state)
				{
				// The values 1, 2 and 0 are ViewPager's dragging, settling and idle states.
				case 1:// 手势滑动，开始滑动
					userDragging = true;
					autoScrollHandler.removeMessages(0);
					break;
				case 2:// 界面切换
					userDragging = false;
					break;
				// On idle, the timer restarts a full six seconds after the last movement, and only
				// when there is more than one page.
				case 0:// 滑动结束，即切换完毕或者加载完毕
					userDragging = false;
					autoScrollHandler.removeMessages(0);
					if(getBaseAdapter().getCount()>1) {
						autoScrollHandler.sendEmptyMessageDelayed(0, 6000);
					}
					break;
				default:
					userDragging = false;
					break;
				}
			}

			public void onPageScrolled(int arg0, float arg1, int arg2)
			{

			}

			public void onPageSelected(int arg0)
			{
				// The pager reports positions in its inflated range, so they are folded back to a
				// real page: with 3 pages, position 999 lights dot 0.
				final int pos = arg0 % viewPager.getBaseAdapter().getCount();
				pointIndicator.setCurrentSelectPoint(pos);
			}
		});

		// Each tick moves one page forward with animation and queues the next tick. The idle state
		// that follows cancels and re-queues it, so the delay counts from when the move settles.
		autoScrollHandler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				int currentItem = viewPager.getCurrentItem();
				currentItem++;
				viewPager.setCurrentItem(currentItem, true);
				autoScrollHandler.sendEmptyMessageDelayed(0, 6000);
			}
		};

	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		if (autoScrollHandler != null && resumeAutoScroll)
		{
			resumeAutoScroll = false;
			autoScrollHandler.removeMessages(0);
			autoScrollHandler.sendEmptyMessageDelayed(0, 6000);
		}
	}

	@Override
	protected void onDetachedFromWindow()
	{
		if (autoScrollHandler != null)
		{
			// Records whether auto scroll was running before cancelling it, so a banner that was
			// stopped stays stopped after re-attach.
			resumeAutoScroll = autoScrollHandler.hasMessages(0);
			autoScrollHandler.removeMessages(0);
		}
		super.onDetachedFromWindow();
	}

	public BaseAdapter getBaseAdapter()
	{
		return viewPager.getBaseAdapter();
	}

	public boolean getDragable()
	{
		return viewPager.isDragable();
	}

	/**
	 * Does nothing until an adapter with pages is set. false only cancels the pending tick; true
	 * with a single page hides the dots instead of scrolling.
	 */
	public void setAutoScroll(boolean autoScroll)
	{
		if (pageCount > 0)
		{
			autoScrollHandler.removeMessages(0);
			if (autoScroll)
			{
				if (pageCount > 1)
				{
					pointIndicator.setVisibility(VISIBLE);
					autoScrollHandler.sendEmptyMessageDelayed(0, 6000);
				} else
					pointIndicator.setVisibility(GONE);
			}
		}
	}

	public void setBaseAdapter(BaseAdapter adapter)
	{
		viewPager.setBaseAdapter(adapter);
		pageCount = adapter.getCount();
		// The count must reach the indicator before the dots are built for page 0.
		pointIndicator.setPointCount(pageCount);
		pointIndicator.setCurrentSelectPoint(0);
	}

	public void setDragable(boolean canDrag)
	{
		viewPager.setIsCanScroll(canDrag);
	}

	public void setOnItemClickListener(SlideImageViewPager.OnItemClickListener listener)
	{
		viewPager.setOnItemClickListener(listener);
	}
}
