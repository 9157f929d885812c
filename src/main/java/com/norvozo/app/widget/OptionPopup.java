package com.norvozo.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;

/**
 * A drop-down list of options under a form row: its content (R.id.ll_parent holding the
 * R.id.recycler_item list) is filled by the caller; show() spans the row, showSmall() only the
 * options' own width.
 */
public class OptionPopup extends PopupWindow {

    public OptionPopup(Context context) {
        super(context);
        LinearLayout parent = new LinearLayout(context);
        parent.setId(R.id.ll_parent);
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.setBackgroundColor(Color.WHITE);
        RecyclerView list = new RecyclerView(context);
        list.setId(R.id.recycler_item);
        parent.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(parent);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void show(View anchor) {
        setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT);
        showAsDropDown(anchor);
    }

    public void showSmall(View anchor) {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        showAsDropDown(anchor);
    }
}
