package com.norvozo.app.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list of labels under a form row: the picked label is checked, a tap on a label
 * checks it, tells the listener its position and closes the list.
 */
public class LabelPopupWindow extends PopupWindow {

    private final ListView listView;
    private LabelPopupContract.OnLabelSelectedListener listener;

    public LabelPopupWindow(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
            dismiss();
        });
        setContentView(listView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** Shows the labels, with the one at selected checked. */
    public void setItems(List<String> labels, int selected) {
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(),
                android.R.layout.simple_list_item_single_choice, new ArrayList<>(labels)));
        listView.setItemChecked(selected, true);
    }

    public void setOnLabelSelectedListener(LabelPopupContract.OnLabelSelectedListener listener) {
        this.listener = listener;
    }
}
