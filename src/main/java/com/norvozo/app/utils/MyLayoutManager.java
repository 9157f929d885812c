/*
 * Lays out RecyclerView items like wrapped text. Every item is placed on each layout pass, and a
 * new line starts when the next item would pass the RecyclerView's width.
 */
package com.norvozo.app.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // place children left to right, wrapping to a new line when the width is exceeded
        detachAndScrapAttachedViews(recycler);
        int width = getWidth();
        int currentX = 0;
        int currentY = 0;
        int lineMaxHeight = 0;

        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);

            measureChildWithMargins(view, 0, 0);
            final int measuredWidth = getDecoratedMeasuredWidth(view);
            final int measuredHeight = getDecoratedMeasuredHeight(view);
            currentX += measuredWidth;

            // currentX == measuredWidth means the line was empty, so an item wider than the
            // RecyclerView still goes on the current line. With a width of 100 and items 40 wide,
            // 40 and 80 fit, while the third reaches 120 and moves to x 0 one line height down.
            if (currentX <= width || currentX == measuredWidth) {
                layoutDecorated(view, currentX - measuredWidth, currentY, currentX, currentY + measuredHeight);
                lineMaxHeight = Math.max(lineMaxHeight, measuredHeight);
            } else {
                // If the finished line had a height of 0, the wrapping item's own height is used
                // as the step down.
                lineMaxHeight = lineMaxHeight == 0 ? measuredHeight : lineMaxHeight;
                currentY += lineMaxHeight;
                layoutDecorated(view, 0, currentY, measuredWidth, currentY + measuredHeight);
                currentX = measuredWidth;
                lineMaxHeight = measuredHeight;
            }
        }
    }

}
