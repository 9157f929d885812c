package com.norvozo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norvozo.app.beans.LableBean;

import java.util.List;

/**
 * The label grids of the label editors: the list can be reordered by dragging (the held cell
 * shows blank while dragged), an item can be marked and later removed, and the last item can be
 * kept hidden while a copy of it flies into place. In editing mode each cell shows its badge.
 */
public abstract class DragLabelAdapter extends BaseAdapter {

    protected final Context context;
    protected final List<LableBean> items;
    protected final boolean isUser;
    protected boolean editing;
    private boolean showDropItem = true;
    private int holdPosition = -1;
    private int removePosition = -1;
    private boolean lastVisible = true;

    protected DragLabelAdapter(Context context, List<LableBean> items, boolean isUser) {
        this.context = context;
        this.items = items;
        this.isUser = isUser;
    }

    /** Fills the cell of one label; the cell is hidden or blanked by the caller as needed. */
    protected abstract void bind(View cell, LableBean item, int position, boolean blank);

    protected abstract int layout();

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public LableBean getItem(int position) {
        return items != null && position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = LayoutInflater.from(context).inflate(layout(), parent, false);
        bind(cell, items.get(position), position, !showDropItem && position == holdPosition);
        boolean hidden = position == removePosition || (!lastVisible && position == items.size() - 1);
        cell.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        return cell;
    }

    public List<LableBean> getItems() {
        return items;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    /** Whether the cell the dragged label is over shows it (false while the drag goes on). */
    public void setShowDropItem(boolean show) {
        showDropItem = show;
    }

    /** Moves the dragged label to where it was dropped. */
    public void exchange(int dragPosition, int dropPosition) {
        holdPosition = dropPosition;
        LableBean dragged = getItem(dragPosition);
        if (dragged == null || dropPosition < 0 || dropPosition >= items.size()) return;
        items.remove(dragPosition);
        items.add(dropPosition, dragged);
        notifyDataSetChanged();
    }

    public void addItem(LableBean item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /** Marks the label that {@link #removeItem()} takes away; its cell is hidden meanwhile. */
    public void setRemovePosition(int position) {
        removePosition = position;
        notifyDataSetChanged();
    }

    public void removeItem() {
        if (removePosition >= 0 && removePosition < items.size()) {
            items.remove(removePosition);
        }
        removePosition = -1;
        notifyDataSetChanged();
    }

    public void setLastVisible(boolean visible) {
        lastVisible = visible;
    }
}
