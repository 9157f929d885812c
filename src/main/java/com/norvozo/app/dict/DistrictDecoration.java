/*
 * Draws section headers for a RecyclerView backed by a DistrictAdapter. It paints a green band
 * with the section name above each item that starts a section, a thin green line above other
 * items, and a header pinned at the top that is pushed up as the next section arrives.
 * getItemOffsets reserves the space that onDraw paints into, and onDrawOver paints over the items;
 * for any other adapter type every step does nothing.
 */
package com.norvozo.app.dict;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.dict.adapter.DistrictAdapter;

public class DistrictDecoration extends RecyclerView.ItemDecoration {
    /**
     * Band height in px, from dpToPx(100).
     */
    private final int headerHeight;
    private final Paint fillPaint;
    private final Paint textPaint;
    private final Rect textBounds;

    public DistrictDecoration(Context context) {
        headerHeight = dpToPx(context, 100); // 设置头部需要显示的高度
        fillPaint = new Paint();
        fillPaint.setColor(Color.GREEN); // 设置填充颜色
        textPaint = new Paint();
        // Text size is in raw px, not scaled by density.
        textPaint.setTextSize(50);
        textPaint.setColor(Color.WHITE); // 设置字体颜色
        textBounds = new Rect();
    }

    /**
     * 将dp值按屏幕密度的一半换算为px值
     *
     * @param dipValue dp值
     * @return px
     */
    private int dpToPx(Context context, float dipValue) {
        Resources r = context.getResources();
        final float scale = r.getDisplayMetrics().density;
        // Example: density 2.0 turns 100 dp into 100 × 2 × 0.5 = 100 px; the int cast drops any
        // fraction.
        float scaleValue = dipValue * scale * 0.5f;
        return (int) scaleValue;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getAdapter() instanceof DistrictAdapter) {
            DistrictAdapter adapter = (DistrictAdapter) parent.getAdapter();
            int position = parent.getChildLayoutPosition(view);
            // Section starts get headerHeight of top space for the band; other items get 4 px for
            // the divider line.
            if (adapter.isSectionStart(position)) {
                outRect.set(0, headerHeight, 0, 0); // 顶部留出headerHeight的空间
            } else {
                outRect.set(0, 4, 0, 0);
            }
        }

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (parent.getAdapter() instanceof DistrictAdapter) {
            DistrictAdapter adapter = (DistrictAdapter) parent.getAdapter();
            // 绘制所有的子view
            int childCount = parent.getChildCount();
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildLayoutPosition(child);
                // A band is drawn only where its top, headerHeight above the child, is at or below
                // the top padding. Example: child top 120, header 150, padding 0 gives -30, so
                // nothing is drawn and the pinned header covers that area. The 4 px line uses the
                // same headerHeight test.
                if (adapter.isSectionStart(position) && child.getTop() - headerHeight - parent.getPaddingTop() >= 0) {
                    c.drawRect(left, child.getTop() - headerHeight, right, child.getTop(), fillPaint);
                    String sectionName = adapter.getSectionName(position);
                    textPaint.getTextBounds(sectionName, 0, sectionName.length(), textBounds);
                    // The baseline is the band's vertical centre plus half the text height, so the
                    // name sits roughly centred in the band.
                    c.drawText(sectionName, left + 20, child.getTop() - headerHeight / 2f + textBounds.height() / 2f, textPaint);
                } else {
                    if (child.getTop() - headerHeight - parent.getPaddingTop() >= 0) {
                        c.drawRect(left, child.getTop() - 4, right, child.getTop(), fillPaint);
                    }
                }
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getAdapter() instanceof DistrictAdapter) {
            DistrictAdapter adapter = (DistrictAdapter) parent.getAdapter();
            // 绘制悬浮view的盖子
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            RecyclerView.ViewHolder firstVisibleHolder = parent.findViewHolderForAdapterPosition(firstVisiblePosition);
            // 列表为空时没有可见item
            if (firstVisibleHolder == null) {
                return;
            }
            View firstVisibleView = firstVisibleHolder.itemView;
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int top = parent.getPaddingTop();
            // 下一个item是新分组时，盖子高度随当前item底部收缩，否则为header高度
            if (adapter.isSectionStart(firstVisiblePosition + 1)) {
                // Example: header 150, padding 0, first item bottom 90 gives bottom 90, so the
                // pinned band shrinks and its text moves up with it; with bottom 200 it stays 150.
                int bottom = top + Math.min(headerHeight, firstVisibleView.getBottom() - parent.getPaddingTop());
                c.drawRect(left, top, right, bottom, fillPaint);
                // The label comes from the first visible item, so the pinned header names the
                // section now at the top.
                String sectionName = adapter.getSectionName(firstVisiblePosition);
                textPaint.getTextBounds(sectionName, 0, sectionName.length(), textBounds);
                c.drawText(sectionName, left + 20, bottom - headerHeight / 2f + textBounds.height() / 2f, textPaint);
            } else {
                c.drawRect(left, top, right, headerHeight + top, fillPaint);
                String sectionName = adapter.getSectionName(firstVisiblePosition);
                textPaint.getTextBounds(sectionName, 0, sectionName.length(), textBounds);
                c.drawText(sectionName, left + 20, top + headerHeight / 2f + textBounds.height() / 2f, textPaint);
            }
        }
    }
}
