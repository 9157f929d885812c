// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// a row of equal tabs with a line under the current one, kept in step with a ViewPager.
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class EasyIndicator extends LinearLayout {
    /**
     * Tab text colours, line colour and line height are fixed in this stub and no layout
     * attributes are read, unlike XUI's EasyIndicator, which takes these from its XML attributes.
     */
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFF999999;
    private static final int LINE_COLOR = 0xFFE01616;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLineHeight;
    private ViewPager mViewPager;
    private int mCurrent;
    private float mOffset;

    public EasyIndicator(Context context) {
        this(context, null);
    }

    public EasyIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mLinePaint.setColor(LINE_COLOR);
        mLineHeight = 2 * context.getResources().getDisplayMetrics().density;
    }

    public void setTabTitles(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(v -> {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(index);
                } else {
                    select(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(Math.min(mCurrent, Math.max(0, titles.length - 1)));
    }

    /** Sets the pager's adapter and follows its page changes. */
    public void setViewPager(ViewPager viewPager, PagerAdapter adapter) {
        mViewPager = viewPager;
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mCurrent = position;
                mOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int index) {
        mCurrent = index;
        mOffset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? SELECTED_COLOR : NORMAL_COLOR);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        float tabWidth = (float) getWidth() / count;
        float left = (mCurrent + mOffset) * tabWidth;
        canvas.drawRect(left, getHeight() - mLineHeight, left + tabWidth, getHeight(), mLinePaint);
    }
}
