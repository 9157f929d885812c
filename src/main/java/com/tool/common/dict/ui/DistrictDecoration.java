/*
 * Draws grouped section headers for lists backed by DistrictAdapter and does nothing for other
 * adapters. getItemOffsets reserves headerHeight above the first item of each group and a 4 px gap
 * above the others. onDraw paints those bands and the group name. onDrawOver paints a sticky
 * header at the top, which the next group's header pushes upward. All three reuse the same paints,
 * height and text bounds.
 */
package com.tool.common.dict.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tool.common.dict.adapter.DistrictAdapter;

public class DistrictDecoration extends RecyclerView.ItemDecoration {

    private final int headerHeight;
    private final Paint headerPaint;
    private final Paint textPaint;
    private final Rect textBounds;

    public DistrictDecoration(Context context) {
        // With density 3 this gives 100 * 3 * 0.5 = 150 px.
        headerHeight = dpToPx(context, 100); // 根据需求调整分割栏的高度
        headerPaint = new Paint();
        headerPaint.setColor(Color.GREEN); // 设置分割栏的颜色

        textPaint = new Paint();
        textPaint.setTextSize(50);
        textPaint.setColor(Color.WHITE); // 设置文本颜色
        textBounds = new Rect();
    }

    // dp 转换为 px 后取一半
    private int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale * 0.5f);
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if(parent.getAdapter() instanceof DistrictAdapter) {
            DistrictAdapter adapter = (DistrictAdapter) parent.getAdapter();
            int position = parent.getChildLayoutPosition(view);

            // Only items that start a group get the tall offset that onDraw fills.
            if (adapter.isGroupHeader(position)) {
                outRect.set(0, headerHeight, 0, 0);
            } else {
                outRect.set(0, 4, 0, 0);   // 设置 item 之间的间隔
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if(parent.getAdapter() instanceof DistrictAdapter) {

            DistrictAdapter adapter = (DistrictAdapter) parent.getAdapter();
            int childCount = parent.getChildCount();
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildLayoutPosition(child);

                if (adapter.isGroupHeader(position)) {
                    // A band that would reach above the top padding is skipped, since the sticky
                    // header drawn in onDrawOver covers that area.
                    if (child.getTop() - headerHeight - parent.getPaddingTop() >= 0) {
                        c.drawRect(left, child.getTop() - headerHeight, right, child.getTop(), headerPaint);
                        String groupName = adapter.getGroupName(position);
                        textPaint.getTextBounds(groupName, 0, groupName.length(), textBounds);
                        float textX = left + 20;
                        // The baseline is centred by text height: with top 400, header 150 and
                        // text height 36, y = 400 - 75 + 18 = 343.
                        float textY = child.getTop() - headerHeight / 2f + textBounds.height() / 2f;
                        c.drawText(groupName, textX, textY, textPaint);
                    }
                } else if (child.getTop() - headerHeight - parent.getPaddingTop() >= 0) {
                    c.drawRect(left, child.getTop() - 4, right, child.getTop(), headerPaint);
                }

            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if(parent.getAdapter() instanceof DistrictAdapter) {
            DistrictAdapter adapter = (DistrictAdapter) parent.getAdapter();
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            // The group of the first visible item is what stays pinned at the top.
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            RecyclerView.ViewHolder firstVisibleHolder = parent.findViewHolderForAdapterPosition(firstVisiblePosition);
            // With no visible item or no holder for it, for example while the list is empty or
            // laying out, nothing is drawn.
            if (firstVisiblePosition == RecyclerView.NO_POSITION || firstVisibleHolder == null) {
                return;
            }
            View firstVisibleView = firstVisibleHolder.itemView;

            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int top = parent.getPaddingTop();

            // When the next item starts a new group, the pinned bar shrinks to the space the first
            // view has left, so the incoming header appears to push it up. With header 150 and the
            // first view's bottom 100 below the top padding, the bar is 100 high and its text sits
            // 50 higher than usual.
            if (adapter.isGroupHeader(firstVisiblePosition + 1)) {
                float bottom = Math.min(headerHeight, firstVisibleView.getBottom() - parent.getPaddingTop());
                c.drawRect(left, top, right, top + bottom, headerPaint);
                String groupName = adapter.getGroupName(firstVisiblePosition);
                textPaint.getTextBounds(groupName, 0, groupName.length(), textBounds);
                float textX = left + 20;
                float textY = top + bottom - headerHeight / 2f + textBounds.height() / 2f;
                c.drawText(groupName, textX, textY, textPaint);
            } else {
                // Otherwise a full-height bar is drawn at the top.
                final float bottom = top + headerHeight;
                c.drawRect(left, top, right, bottom, headerPaint);
                String groupName = adapter.getGroupName(firstVisiblePosition);
                textPaint.getTextBounds(groupName, 0, groupName.length(), textBounds);
                float textX = left + 20;
                float textY = top + headerHeight / 2f + textBounds.height() / 2f;
                c.drawText(groupName, textX, textY, textPaint);
            }

        }

    }
}
