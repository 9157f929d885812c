package com.tool.common.ui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space, in dp, after each item of a grid or flow of tags: on its right, and above and below it.
 */
public class GridDecoration extends RecyclerView.ItemDecoration {

    private final int right;
    private final int top;
    private final int bottom;

    public GridDecoration(Context context, int rightDp, int topDp, int bottomDp) {
        float density = context.getResources().getDisplayMetrics().density;
        this.right = (int) (rightDp * density + 0.5f);
        this.top = (int) (topDp * density + 0.5f);
        this.bottom = (int) (bottomDp * density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, top, right, bottom);
    }
}
