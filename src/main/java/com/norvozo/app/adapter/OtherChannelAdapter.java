/*
 * Gives DragLabelAdapter a text-only cell per label, with blank cells showing no text. It also
 * exposes the base class's last-item visibility and marked-item removal under its own names.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.beans.LableBean;

import java.util.List;

/**
 * The labels the user has not chosen, in the label editor (DragActivity): tapping one moves it up.
 */
public class OtherChannelAdapter extends DragLabelAdapter {

    /**
     * isClass is accepted but not used.
     */
    public OtherChannelAdapter(Context context, List<LableBean> items, boolean isUser, boolean isClass) {
        super(context, items, isUser);
    }

    @Override
    protected int layout() {
        return R.layout.item_older_drag_label;
    }

    /**
     * When blank is true the item is never read, so it may be null then.
     */
    @Override
    protected void bind(View cell, LableBean item, int position, boolean blank) {
        ((TextView) cell.findViewById(R.id.text_item)).setText(blank ? "" : item.getName());
    }

    public void setLastItemVisible(boolean visible) {
        setLastVisible(visible);
    }

    public void removeMarkedItem() {
        removeItem();
    }
}
