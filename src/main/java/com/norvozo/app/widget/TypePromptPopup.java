/*
 * Builds a popup holding one padded white text view with the group-type note, and drops it below
 * whatever anchor view is passed to show.
 */
package com.norvozo.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.utils.AppUtils;

/**
 * The note on the kinds of group, shown under the question mark beside NewGroupActivity's group
 * type; a tap outside closes it.
 */
public class TypePromptPopup extends PopupWindow {

    public TypePromptPopup(Context context) {
        super(context);
        TextView note = new TextView(context);
        int pad = AppUtils.dp2px(context, 12);
        note.setPadding(pad, pad, pad, pad);
        note.setBackgroundColor(Color.WHITE);
        note.setText(R.string.str_creatgroup_note);
        setContentView(note);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable, together with the outside-touchable flag, lets a tap outside
        // the popup dismiss it. Being focusable lets the back key close it too.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
