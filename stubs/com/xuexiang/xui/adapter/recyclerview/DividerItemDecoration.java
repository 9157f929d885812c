// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// a divider between list rows; the served RecyclerView divider does the drawing.
package com.xuexiang.xui.adapter.recyclerview;

import android.content.Context;

public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
