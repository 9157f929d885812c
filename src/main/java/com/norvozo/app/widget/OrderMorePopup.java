package com.norvozo.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvozo.app.R;

/**
 * The "more" menu of an order's detail: chat with the other side, appeal, cancel the order; the
 * screen shows or hides each item from the loaded order and dismisses the menu on a click.
 */
public class OrderMorePopup extends MorePopupWindow {

    public TextView chatItem;
    public TextView appealItem;
    public TextView cancelItem;

    public OrderMorePopup(Context context, View.OnClickListener clickListener, OnDismissListener dismissListener) {
        super(context, clickListener, dismissListener);
    }

    @Override
    protected void addItems() {
        chatItem = addItem(R.id.tv_chat, context.getString(R.string.order_chat));
        appealItem = addItem(R.id.tv_appeal, context.getString(R.string.appeal));
        cancelItem = addItem(R.id.tv_cancel_order, context.getString(R.string.cancel_order));
    }

    /** Drops the menu below the anchor, the title bar's right button. */
    public void showMenu(View anchor) {
        showAsDropDown(anchor);
    }
}
