/*
 * Gives the rows of a vertical list a fixed gap, converted from dp to pixels once at construction,
 * by setting each row's top and bottom offsets from its adapter position. Rows not yet bound to a
 * position are skipped.
 */
package com.tool.common.ui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps, in dp, between the rows of a vertical list; with includeEdge also above the first row and
 * below the last.
 */
public class HorizontalDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;

    public HorizontalDecoration(Context context, int spaceDp, boolean includeEdge) {
        this.space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.top = position == 0 && includeEdge ? space : 0;
        // With 3 items and no edge, rows 0 and 1 get bottom space and row 2 gets none; with
        // includeEdge, every row gets bottom space and row 0 also gets top space.
        outRect.bottom = position < state.getItemCount() - 1 || includeEdge ? space : 0;
    }
}
