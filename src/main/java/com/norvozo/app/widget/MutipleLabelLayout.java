/*
 * Lays out strings as outlined, rounded TextView chips in horizontal LinearLayout rows stacked
 * vertically. Each public setter stores maxWidth and any style values in fields, then calls one of
 * three layout routines. Each routine clears all children, copies the list into labels, optionally
 * appends the more string, and fills rows by running measured width. The routines differ in wrap
 * threshold (six sevenths of maxWidth, or maxWidth itself), padding source and a four-label cap in
 * single-line mode. setClick rebuilds from the stored labels, so hasMore, onSignLine and the style
 * fields must be set before the call that lays out.
 */
package com.norvozo.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvozo.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MutipleLabelLayout extends LinearLayout {

	/**
	 * Chip padding in raw pixels, passed straight to setPadding. Only layoutLabels reads
	 * topPadding and bottomPadding; the other two routines pad 5 above and 7 below.
	 */
	public int horizontalPadding = 10, topPadding = 3, bottomPadding = 5;

	private Context context;
	/**
	 * Copy of the last laid-out labels, including any appended more string.
	 */
	private List<String> labels = new ArrayList<String>();
	private int textColor;
	/**
	 * In scaled sp units, as the one-argument TextView.setTextSize takes them.
	 */
	public float textSize = 11;
	/**
	 * Row width budget in pixels, compared against summed measured chip widths; zero makes every
	 * label reach the threshold.
	 */
	public int maxWidth;
	/**
	 * When true, labels past the threshold are dropped rather than wrapped, and the listener
	 * routines stop at index 4.
	 */
	private boolean onSignLine = true;
	public boolean hasMore = false;//默认没有更多项

	private OnClickListener clickListener;

	/**
	 * Indexed by random.nextInt(1), which always yields 0, so every chip stroke uses this one
	 * color.
	 */
	private int strokeColors[] = {R.color.colors3595F7};

	Random random = new Random();

	private boolean ellipsizeEnabled = false;

	public MutipleLabelLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.getResources().getColor(strokeColors[random.nextInt(1)]);
		this.textColor = this.getResources().getColor(R.color.colors3595F7);
		this.getResources().getColor(R.color.gray_font);
		this.onSignLine = true;
		this.ellipsizeEnabled = false;
		this.context = context;

	}

	/**
	 * Uses the shared clickListener and the configurable paddings. It has no four-label cap, so in
	 * single-line mode every label before the threshold is shown.
	 */
	private void layoutLabels(List<String> labels){
        this.removeAllViews();

        this.labels.clear();
        this.labels.addAll(labels);
        // Appended to the copy, so the caller's list is left unchanged.
        if(hasMore){
            //通过更多，添加标签
            this.labels.add(context.getResources().getString(R.string.more_str));
        }
        this.setPadding(0, 0, 0, 0);
        this.setOrientation(LinearLayout.VERTICAL);

        // The first row is added up front, so even an empty list leaves one empty row.
        LinearLayout div = new LinearLayout(context);
        div.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(div);

        int layoutWidth = 0;
        int margin = 0;

        List<TextView> views = new ArrayList<TextView>();
        for (int i = 0; i < this.labels.size(); i++) {
            String label = this.labels.get(i);
            // Empty strings are skipped but still use up an index, so tags match positions in
            // labels, not positions among shown chips.
            if (label.equals("")) {
                continue;
            }
            TextView tv = new TextView(context);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setOnClickListener(clickListener);
            GradientDrawable localGradientDrawable = new GradientDrawable();
            localGradientDrawable.setStroke(2, this.getResources().getColor(strokeColors[random.nextInt(1)]));
            localGradientDrawable.setCornerRadius(10);
            localGradientDrawable.setColor(Color.TRANSPARENT);
            tv.setPadding(horizontalPadding, topPadding, horizontalPadding,
                    bottomPadding);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundDrawable(localGradientDrawable);
            tv.setTextColor(textColor);
            // The tag is the index in labels, so a click listener can look the label up; the more
            // entry gets the last index.
            tv.setTag(i);
            tv.setText(label);
            tv.setTextSize(textSize);
            tv.setSingleLine();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = (int) dpToPx(context, margin);
            lp.rightMargin = (int) dpToPx(context, 8);
            lp.topMargin = (int) dpToPx(context, 4);
            lp.bottomMargin = (int) dpToPx(context, 4);
            tv.setLayoutParams(lp);
            // measure(0, 0) passes UNSPECIFIED in both directions, giving the natural single-line
            // width used for the row budget.
            tv.measure(0, 0);
            int padding = Math.round(dpToPx(context, 4));
            // Adds chip width plus 4dp; margins are not counted. Example: maxWidth 700 gives
            // threshold 600, and 180px chips at density 2 (8px) sum to 188, 376, 564, then 752,
            // which crosses 600.
            layoutWidth += tv.getMeasuredWidth() + padding;
            if (layoutWidth >= maxWidth - maxWidth / 7) {//换行阈值为最大宽度的6/7
                // In single-line mode nothing is added here, and layoutWidth never resets, so this
                // chip and every later one are dropped.
                if (!onSignLine) {
                    div.removeView(tv);
                    // The crossing chip opens a new row.
                    div = new LinearLayout(context);
                    div.setOrientation(LinearLayout.HORIZONTAL);
                    this.addView(div);
                    tv.measure(0, 0);
                    div.addView(tv);
                    // The new row starts with this chip's width plus two 4dp paddings, for example
                    // 180 + 16 = 196.
                    layoutWidth = tv.getMeasuredWidth() + padding * 2;
                }
            } else {
                div.addView(tv);
            }

        }
    }

	/**
	 * Same row filling as layoutLabels, but padding is horizontalPadding with 5 above and 7 below,
	 * and single-line mode stops at index 4.
	 */
	private void layoutLabelsWithListener(List<String> labels, View.OnClickListener listener){
		this.removeAllViews();

		this.labels.clear();
		this.labels.addAll(labels);
		if(hasMore){
			//通过更多，添加标签
			this.labels.add(context.getResources().getString(R.string.more_str));
		}
		this.setPadding(0, 0, 0, 0);
		this.setOrientation(LinearLayout.VERTICAL);

		LinearLayout div = new LinearLayout(context);
		div.setOrientation(LinearLayout.HORIZONTAL);
		this.addView(div);

		int layoutWidth = 0;
		int margin = 0;

		List<TextView> views = new ArrayList<TextView>();
		for (int i = 0; i < this.labels.size(); i++) {
			String label = this.labels.get(i);
			if (label.equals("")) {
				continue;
			}
			// This check comes after the empty-string skip, so an empty label at index 4 lets
			// later labels through.
			if (onSignLine && i == 4) {
				//单行模式下只显示前4个标签
				return;
			}
			TextView tv = new TextView(context);
			tv.setSingleLine(true);
			tv.setEllipsize(TextUtils.TruncateAt.END);
			tv.setOnClickListener(clickListener);
			GradientDrawable localGradientDrawable = new GradientDrawable();
			localGradientDrawable.setStroke(2, this.getResources().getColor(strokeColors[random.nextInt(1)]));
			localGradientDrawable.setCornerRadius(10);
			localGradientDrawable.setColor(Color.TRANSPARENT);

			int padding;
			padding = horizontalPadding;

			tv.setPadding(padding, 5, padding, 7);
			tv.setGravity(Gravity.CENTER);
			tv.setBackgroundDrawable(localGradientDrawable);
			tv.setTextColor(textColor);
			tv.setTag(i);
			tv.setText(label);
			// The flag persists in the field, so after setLabelsEllipsized with true, the exact
			// routine also caps chips at 5 ems.
			if (ellipsizeEnabled) {
				tv.setEllipsize(TextUtils.TruncateAt.END);
				tv.setMaxEms(5);
			}

			tv.setTextSize(textSize);
			tv.setSingleLine();
			LinearLayout.LayoutParams lp = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.leftMargin = (int) dpToPx(context, margin);
			lp.rightMargin = (int) dpToPx(context, 8);
			lp.topMargin = (int) dpToPx(context, 4);
			lp.bottomMargin = (int) dpToPx(context, 4);
			tv.setLayoutParams(lp);
			// Replaces the clickListener set above, so the per-call listener handles clicks.
			tv.setOnClickListener(listener);
			tv.measure(0, 0);
			int paddings = Math.round(dpToPx(context, 4));
			layoutWidth += tv.getMeasuredWidth() + paddings;
			if (layoutWidth >= maxWidth - maxWidth / 7) {//换行阈值为最大宽度的6/7
				if (!onSignLine) {
					div.removeView(tv);
					div = new LinearLayout(context);
					div.setOrientation(LinearLayout.HORIZONTAL);
					this.addView(div);
					tv.measure(0, 0);
					div.addView(tv);
					layoutWidth = tv.getMeasuredWidth() + paddings * 2;
				}
			} else {
				div.addView(tv);
			}

		}
	}

	/**
	 * Identical to layoutLabelsWithListener except that a row wraps only when its running width
	 * reaches maxWidth itself.
	 */
	private void layoutLabelsExact(List<String> labels, View.OnClickListener listener){
		this.removeAllViews();

		this.labels.clear();
		this.labels.addAll(labels);
		if(hasMore){
			//通过更多，添加标签
			this.labels.add(context.getResources().getString(R.string.more_str));
		}
		this.setPadding(0, 0, 0, 0);
		this.setOrientation(LinearLayout.VERTICAL);

		LinearLayout div = new LinearLayout(context);
		div.setOrientation(LinearLayout.HORIZONTAL);
		this.addView(div);

		int layoutWidth = 0;
		int margin = 0;

		List<TextView> views = new ArrayList<TextView>();
		for (int i = 0; i < this.labels.size(); i++) {
			String label = this.labels.get(i);
			if (label.equals("")) {
				continue;
			}
			if (onSignLine && i == 4) {
				//单行模式下只显示前4个标签
				return;
			}
			TextView tv = new TextView(context);
			tv.setSingleLine(true);
			tv.setEllipsize(TextUtils.TruncateAt.END);
			tv.setOnClickListener(clickListener);
			GradientDrawable localGradientDrawable = new GradientDrawable();
			localGradientDrawable.setStroke(2, this.getResources().getColor(strokeColors[random.nextInt(1)]));
			localGradientDrawable.setCornerRadius(10);
			localGradientDrawable.setColor(Color.TRANSPARENT);

			int padding;
			padding = horizontalPadding;

			tv.setPadding(padding, 5, padding, 7);
			tv.setGravity(Gravity.CENTER);
			tv.setBackgroundDrawable(localGradientDrawable);
			tv.setTextColor(textColor);
			tv.setTag(i);
			tv.setText(label);
			if (ellipsizeEnabled) {
				tv.setEllipsize(TextUtils.TruncateAt.END);
				tv.setMaxEms(5);
			}

			tv.setTextSize(textSize);
			tv.setSingleLine();
			LinearLayout.LayoutParams lp = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.leftMargin = (int) dpToPx(context, margin);
			lp.rightMargin = (int) dpToPx(context, 8);
			lp.topMargin = (int) dpToPx(context, 4);
			lp.bottomMargin = (int) dpToPx(context, 4);
			tv.setLayoutParams(lp);
			tv.setOnClickListener(listener);
			tv.measure(0, 0);
			int paddings = Math.round(dpToPx(context, 4));
			layoutWidth += tv.getMeasuredWidth() + paddings;
			// Example: with maxWidth 700, four chips of 168 each sum to 672, which fits here;
			// under the six-sevenths rule, 672 crosses 600 and the fourth chip wraps.
			if (layoutWidth >= maxWidth) {
				if (!onSignLine) {
					div.removeView(tv);
					div = new LinearLayout(context);
					div.setOrientation(LinearLayout.HORIZONTAL);
					this.addView(div);
					tv.measure(0, 0);
					div.addView(tv);
					layoutWidth = tv.getMeasuredWidth() + paddings * 2;
				}
			} else {
				div.addView(tv);
			}

		}
	}

	/**
	 * Scales dp by display density. Example: 4dp at density 2.0 gives 8.0. Callers either truncate
	 * with an int cast or use Math.round.
	 */
	public float dpToPx(Context content, float dp){
		TypedValue tv = new TypedValue();
		return tv.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, content.getResources().getDisplayMetrics());
	}

	public void setLabels(List<String> labels, int h, int v, int maxWidth){//参数h,v无效
		this.maxWidth = maxWidth;
		layoutLabels(labels);
	}

	/**
	 * The style is kept in public fields, so it also applies to later setLabels and setClick
	 * calls.
	 */
	public void setLabelsWithStyle(List<String> labels, int h, int v, int maxWidth, float textSize, int tpadding, int bpadding) {
		this.maxWidth = maxWidth;
		this.textSize = textSize;
		this.topPadding = tpadding;
		this.bottomPadding = bpadding;
		layoutLabels(labels);
	}

	/**
	 * colorIndex goes straight to setTextColor, so it must be a resolved color int; the textSize
	 * argument is not read.
	 */
	public void setLabelsWithColor(List<String> labels, int h, int v, int colorIndex, int textSize, int maxWidth){
		this.textColor = colorIndex;
		this.maxWidth = maxWidth;
		layoutLabels(labels);
	}

	public void setLabelsWithListener(List<String> labels, int h, int v, int maxWidth, View.OnClickListener listener){
		this.maxWidth = maxWidth;
		layoutLabelsWithListener(labels,listener);
	}

	public void setLabelsWithListenerExact(List<String> labels, int h, int v, int maxWidth, View.OnClickListener listener){
		this.maxWidth = maxWidth;
		layoutLabelsExact(labels,listener);
	}

	/**
	 * The flag stays set for later setLabelsWithListener and setLabelsWithListenerExact calls.
	 */
	public void setLabelsEllipsized(List<String> labels, boolean ellipsized,int h, int v, int maxWidth, View.OnClickListener listener){
		this.ellipsizeEnabled = ellipsized;
		this.maxWidth = maxWidth;
		layoutLabelsWithListener(labels,listener);
	}

	/**
	 * Rebuilds through layoutLabels, so chips first made by a listener routine come back with
	 * layoutLabels padding and no four-label cap.
	 */
	public void setClick(OnClickListener clickListener) {
		this.clickListener = clickListener;
		List<String> source = new ArrayList<String>(labels);
		// Removes the trailing more string only if it equals the last entry, since layoutLabels
		// appends it again; a real label equal to that string is removed too.
		if (hasMore && !source.isEmpty() && context.getResources().getString(R.string.more_str).equals(source.get(source.size() - 1)))
			source.remove(source.size() - 1);//去掉上次添加的 更多 标签
		layoutLabels(source);
	}

	/**
	 * Takes effect on the next layout call; current rows are not rebuilt.
	 */
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	/**
	 * Takes effect on the next layout call; current rows are not rebuilt.
	 */
	public void setOnSignLine(boolean onSignLine) {
		this.onSignLine = onSignLine;
	}
}
