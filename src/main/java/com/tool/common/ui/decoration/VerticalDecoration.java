/*
 * Gives each RecyclerView item left and right offsets: the spacing is converted from dp to whole
 * pixels once in the constructor, then getItemOffsets chooses per position which sides get it.
 */
package com.tool.common.ui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps, in dp, between the items of a horizontal list; with includeEdge also before the first
 * and after the last.
 */
public class VerticalDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;

    public VerticalDecoration(Context context, int spaceDp, boolean includeEdge) {
        // Rounds to the nearest pixel: 5dp at density 1.5 is 7.5 + 0.5 = 8.0, cast to 8.
        this.space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets from this
        // decoration.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.left = position == 0 && includeEdge ? space : 0;
        // Every item but the last gets a right gap, and the last gets one only with includeEdge;
        // with 3 items, positions 0 and 1 always get it, position 2 only with includeEdge.
        outRect.right = position < state.getItemCount() - 1 || includeEdge ? space : 0;
    }
}
