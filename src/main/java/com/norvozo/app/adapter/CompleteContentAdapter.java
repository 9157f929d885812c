package com.norvozo.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.beans.DataHolder;

import java.util.HashMap;
import java.util.List;

/**
 * The sessions of an order, to tick those done: the first {@code doneCount} were confirmed
 * before and stay ticked. A tap on a row ticks or unticks it before the list's click listener
 * reads it; the picks are kept in {@link #selectedMap} by row.
 */
public class CompleteContentAdapter extends BaseAdapter {

    public final HashMap<Integer, Boolean> selectedMap = new HashMap<>();
    private final Context context;
    private final List<DataHolder> items;
    private final int doneCount;

    public CompleteContentAdapter(Context context, List<DataHolder> items, int doneCount) {
        this.context = context;
        this.items = items;
        this.doneCount = doneCount;
    }

    /** A row whose ticked state is its check box's, so the list can tick it on a tap. */
    private static class CheckRow extends LinearLayout implements Checkable {
        final CheckBox box;
        final TextView text;

        CheckRow(Context context) {
            super(context);
            int pad = com.norvozo.app.utils.AppUtils.dp2px(context, 12);
            setPadding(pad, pad, pad, pad);
            box = new CheckBox(context);
            box.setId(R.id.checkbox);
            box.setClickable(false);
            box.setFocusable(false);
            text = new TextView(context);
            addView(box);
            addView(text);
        }

        @Override
        public void setChecked(boolean checked) {
            box.setChecked(checked);
        }

        @Override
        public boolean isChecked() {
            return box.isChecked();
        }

        @Override
        public void toggle() {
            box.toggle();
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return position >= doneCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (parent instanceof ListView && ((ListView) parent).getChoiceMode() != AbsListView.CHOICE_MODE_MULTIPLE) {
            ((ListView) parent).setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        }
        CheckRow row = convertView instanceof CheckRow ? (CheckRow) convertView : new CheckRow(context);
        DataHolder item = items.get(position);
        row.text.setText(item.titleStr + "  " + item.subTitleStr);
        Boolean picked = selectedMap.get(position);
        row.setChecked(position < doneCount || (picked != null && picked));
        return row;
    }
}
