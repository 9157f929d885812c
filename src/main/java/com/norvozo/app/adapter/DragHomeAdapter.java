package com.norvozo.app.adapter;

import android.content.Context;
import android.view.View;

import com.norvozo.app.R;
import com.norvozo.app.beans.LableBean;

import java.util.List;

/**
 * The labels chosen for the home page (LableChooseActivity): each cell is the
 * label's picture with its name over it, and can be dragged into another order.
 */
public class DragHomeAdapter extends DragLabelAdapter {

    public DragHomeAdapter(Context context, List<LableBean> items, boolean isUser) {
        super(context, items, isUser);
    }

    @Override
    protected int layout() {
        return R.layout.item_older_drag_home_label;
    }

    @Override
    protected void bind(View cell, LableBean item, int position, boolean blank) {
        LableGridAdapter.bindPicture(context, cell, item, blank);
        cell.findViewById(R.id.icon_new).setVisibility(editing && !blank ? View.VISIBLE : View.GONE);
    }
}
