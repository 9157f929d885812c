package com.norvozo.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.beans.LableBean;

import java.util.List;

/**
 * The user's own labels in the label editor (DragActivity): names in cells that can be dragged
 * into another order; the chosen label is highlighted until an item is tapped.
 */
public class DragGridAdapter extends DragLabelAdapter {

    private final boolean isClass;
    private int selectedPosition = -1;
    private boolean itemClicked;

    public DragGridAdapter(Context context, List<LableBean> items, boolean isUser, boolean isClass) {
        super(context, items, isUser);
        this.isClass = isClass;
    }

    @Override
    protected int layout() {
        return R.layout.item_older_drag_label;
    }

    @Override
    protected void bind(View cell, LableBean item, int position, boolean blank) {
        TextView text = cell.findViewById(R.id.text_item);
        text.setText(blank ? "" : item.getName());
        text.setSelected(blank || (!itemClicked && position == selectedPosition));
        text.setTextColor(!blank && !itemClicked && position == selectedPosition ? 0xFFDD0000 : 0xFF333333);
        cell.findViewById(R.id.icon_new).setVisibility(editing && !blank ? View.VISIBLE : View.GONE);
    }

    public List<LableBean> getChannelList() {
        return getItems();
    }

    public void setDragMode(boolean dragMode) {
        setEditing(dragMode);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /** Once an item is tapped the screen closes, and the highlight is no longer shown. */
    public void setItemClicked(boolean clicked) {
        itemClicked = clicked;
    }

    public void setLastItemVisible(boolean visible) {
        setLastVisible(visible);
    }

    public void removeMarkedItem() {
        removeItem();
    }
}
