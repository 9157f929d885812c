/*
 * Tab title that keeps the base class's selection behavior and also switches its typeface, bold
 * while its page is selected and normal otherwise.
 */
package com.tool.common.ui;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BoldPagerTitleView extends SimplePagerTitleView {
    public BoldPagerTitleView(Context context) {
		super(context);
	}

	@Override
	public void onDeselected(int index, int totalCount) {
		super.onDeselected(index, totalCount);
		setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
	}

	@Override
	public void onSelected(int index, int totalCount) {
		super.onSelected(index, totalCount);
		setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
	}

}
