// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// pins the section header of the rows in view: the nearest row of the sticky view type at or
// above the first visible row shows in the StickyHeadContainer.
package com.xuexiang.xui.adapter.recyclerview.sticky;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeadContainer mContainer;
    private final int mStickyType;
    private int mCurrentPosition = RecyclerView.NO_POSITION;

    public StickyItemDecoration(StickyHeadContainer container, int stickyViewType) {
        mContainer = container;
        mStickyType = stickyViewType;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (adapter == null || adapter.getItemCount() == 0 || !(lm instanceof LinearLayoutManager)) {
            hide();
            return;
        }
        int first = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        int header = RecyclerView.NO_POSITION;
        for (int i = Math.min(first, adapter.getItemCount() - 1); i >= 0; i--) {
            if (adapter.getItemViewType(i) == mStickyType) {
                header = i;
                break;
            }
        }
        if (header == RecyclerView.NO_POSITION) {
            hide();
            return;
        }
        if (header != mCurrentPosition) {
            mCurrentPosition = header;
            mContainer.onDataChange(header);
        }
        int offset = 0;
        int height = mContainer.getHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > header && position != RecyclerView.NO_POSITION
                    && adapter.getItemViewType(position) == mStickyType) {
                if (child.getTop() < height) {
                    offset = child.getTop() - height;
                }
                break;
            }
        }
        mContainer.scrollChild(offset);
    }

    private void hide() {
        mCurrentPosition = RecyclerView.NO_POSITION;
        mContainer.reset();
    }
}
