package com.tool.common.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps between the items of a list or grid (horizontal gap, vertical gap) and an outer
 * padding around them all, for linear, grid and staggered layouts alike:
 * {@code new UltraSpaceItemDecoration.Builder().dividerWidth(h, v).padding(h, v).build()}.
 */
public class UltraSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /** Items for which it gives true get no space at all. */
    public interface IgnorePredict {
        boolean ignore(int position);
    }

    private final int horizontalGap;
    private final int verticalGap;
    private final int horizontalPadding;
    private final int verticalPadding;
    private final IgnorePredict ignorePredict;

    private UltraSpaceItemDecoration(Builder builder) {
        horizontalGap = builder.horizontalGap;
        verticalGap = builder.verticalGap;
        horizontalPadding = builder.horizontalPadding;
        verticalPadding = builder.verticalPadding;
        ignorePredict = builder.ignorePredict;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || (ignorePredict != null && ignorePredict.ignore(position))) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int count = state.getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = 1;
        int spanIndex = 0;
        boolean vertical = true;
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            spanCount = grid.getSpanCount();
            spanIndex = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
            vertical = grid.getOrientation() == RecyclerView.VERTICAL;
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) manager;
            spanCount = staggered.getSpanCount();
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            vertical = staggered.getOrientation() == RecyclerView.VERTICAL;
        } else if (manager instanceof LinearLayoutManager) {
            vertical = ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
        }
        boolean firstLine = position < spanCount;
        boolean lastLine = position >= ((count - 1) / spanCount) * spanCount;
        if (vertical) {
            int[] across = across(spanIndex, spanCount, horizontalPadding, horizontalGap);
            outRect.left = across[0];
            outRect.right = across[1];
            outRect.top = firstLine ? verticalPadding : verticalGap;
            outRect.bottom = lastLine ? verticalPadding : 0;
        } else {
            int[] across = across(spanIndex, spanCount, verticalPadding, verticalGap);
            outRect.top = across[0];
            outRect.bottom = across[1];
            outRect.left = firstLine ? horizontalPadding : horizontalGap;
            outRect.right = lastLine ? horizontalPadding : 0;
        }
    }

    /**
     * The space before and after the item at spanIndex across the lines, so that every item gets
     * the same share: the edge padding outside the first and last, the gap between the others.
     */
    private static int[] across(int spanIndex, int spanCount, int padding, int gap) {
        float share = (2f * padding + (spanCount - 1) * gap) / spanCount;
        float before = padding + spanIndex * (gap - share);
        return new int[]{Math.round(before), Math.round(share - before)};
    }

    public static class Builder {
        private int horizontalGap;
        private int verticalGap;
        private int horizontalPadding;
        private int verticalPadding;
        private IgnorePredict ignorePredict;

        /** The gaps between items side by side and between lines. */
        public Builder dividerWidth(int horizontal, int vertical) {
            horizontalGap = horizontal;
            verticalGap = vertical;
            return this;
        }

        /** The space around all the items. */
        public Builder padding(int horizontal, int vertical) {
            horizontalPadding = horizontal;
            verticalPadding = vertical;
            return this;
        }

        public Builder ignore(IgnorePredict predict) {
            ignorePredict = predict;
            return this;
        }

        public UltraSpaceItemDecoration build() {
            return new UltraSpaceItemDecoration(this);
        }
    }
}
