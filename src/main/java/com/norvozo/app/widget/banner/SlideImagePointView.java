/*
 * Draws a row of indicator dots, one per page, with the current page's dot enabled and the rest
 * disabled so a state-list drawable can show them differently. Set the count and style before
 * calling setCurrentSelectPoint, which discards the old dots and rebuilds the row from those
 * values.
 */
package com.norvozo.app.widget.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvozo.app.R;

public class SlideImagePointView extends LinearLayout
{
	private Context context;// 上下文
	public static int defaultPointDrawable= R.drawable.xml_round_big_white_grey_sel;
	/**
	 * Zero means defaultPointDrawable is used; any other value is taken as a drawable resource id.
	 */
	private int pointStyle=0;//指示点的样式 默认按defaultPointDrawable设置.
	private int pointCount;// 总的数量

	@SuppressLint("NewApi")
	public SlideImagePointView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
	}

	public SlideImagePointView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
	}

	public SlideImagePointView(Context context)
	{
		super(context);
		this.context = context;
	}

	/**
	 * @param currentPoint
	 *            设置当前焦点
	 */
	public void setCurrentSelectPoint(int currentPoint)
	{
		// The row is rebuilt on every call, so a new count or style appears on the next call; with
		// a count of zero the row ends up empty.
		removeAllViews();
		for (int i = 0; i < pointCount; i++)
		{
			ImageView image = new ImageView(context);
			if(pointStyle==0) {
				image.setImageResource(defaultPointDrawable);
			}else
				image.setImageResource(pointStyle);

			if (currentPoint == i)
				image.setEnabled(true);// 当前点标亮
			else
				image.setEnabled(false);// 否则置灰
			// Each dot starts 10dp wide by 5dp high, but the height is then replaced with
			// WRAP_CONTENT.
			int imgWh=DensityUtil.dpToPx(context, 5);
			LayoutParams params = new LayoutParams(imgWh*2, imgWh);
			params.weight = -2;
			params.height = LayoutParams.WRAP_CONTENT;
			params.leftMargin = DensityUtil.dpToPx(context, 1);
			params.rightMargin = DensityUtil.dpToPx(context, 1);
			// This margin is 25 raw pixels, while the side margins are converted from 1dp.
			params.bottomMargin=25;
			image.setLayoutParams(params);

			addView(image);

		}
	}

	public int getPointCount()
	{
		return pointCount;
	}

	public void setPointCount(int pointCount)
	{
		this.pointCount = pointCount;
	}

	public void	setPointStyle(int style){
		pointStyle=style;
	}
}
