/*
 * Holds the state of a one-column choice. setItems replaces the item list and the chosen index
 * together, and setOnItemClickListener stores a PickerView item-click listener.
 */
package com.norvozo.app.widget.picker;

import android.app.Activity;

import com.norvozo.app.widget.PickerView;

import java.util.ArrayList;
import java.util.List;

/** A one-column choice: the items, the chosen index, and the listener told the index chosen. */
public class SinglePicker {

    private final Activity activity;
    private final List<String> items = new ArrayList<>();
    private int selected;
    private PickerView.OnItemClickListener listener;

    public SinglePicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * The items are copied into this picker's own list; selected is kept as given, with no range
     * check.
     */
    public void setItems(List<String> items, int selected) {
        this.items.clear();
        this.items.addAll(items);
        this.selected = selected;
    }

    public void setOnItemClickListener(PickerView.OnItemClickListener listener) {
        this.listener = listener;
    }
}
