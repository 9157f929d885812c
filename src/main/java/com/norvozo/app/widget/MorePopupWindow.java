/*
 * Builds a popup whose content is a vertical white column of text rows made in code. The
 * constructor sets up the window, then calls addItems, which subclasses override to supply their
 * rows through addItem. Each row carries its view id and the shared click listener, so the screen
 * tells actions apart by id.
 */
package com.norvozo.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvozo.app.R;

/**
 * The "more" menu of a detail screen: a column of actions whose clicks go to the screen's
 * OnClickListener by their view ids (collect and report here); the screen dismisses it.
 */
public class MorePopupWindow extends PopupWindow {

    protected final Context context;
    protected final LinearLayout menu;
    private final View.OnClickListener clickListener;

    public MorePopupWindow(Context context, View.OnClickListener clickListener, OnDismissListener dismissListener) {
        super(context);
        this.context = context;
        this.clickListener = clickListener;
        menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        setContentView(menu);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        // Being focusable and touchable outside, with a transparent background set, lets the back
        // key or a tap outside dismiss the popup.
        setOutsideTouchable(true);
        setOnDismissListener(dismissListener);
        // This runs inside the constructor, before a subclass's constructor body and field
        // initialisers run. Overrides should use only context, menu and addItem.
        addItems();
    }

    /** The actions of this menu, top to bottom. */
    protected void addItems() {
        addItem(R.id.tv_collect, context.getString(R.string.collect));
        addItem(R.id.tv_report, context.getString(R.string.report));
    }

    protected TextView addItem(int id, CharSequence text) {
        TextView item = new TextView(context);
        item.setId(id);
        item.setText(text);
        item.setTextColor(Color.BLACK);
        item.setGravity(Gravity.CENTER_VERTICAL);
        // Rows are padded 12 dp top and bottom and 24 dp at the sides.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        item.setPadding(pad * 2, pad, pad * 2, pad);
        // Rows share one listener. The returned TextView lets a subclass relabel its row later, as
        // DynamicMenuPopup does.
        item.setOnClickListener(clickListener);
        menu.addView(item);
        return item;
    }
}
