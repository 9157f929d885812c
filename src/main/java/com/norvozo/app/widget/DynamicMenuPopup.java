package com.norvozo.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvozo.app.R;

/**
 * The "more" menu of a dynamic's detail: follow, public/private, share, collect, report, block and
 * delete; followText and publicText are relabelled by the screen as the state changes.
 */
public class DynamicMenuPopup extends MorePopupWindow {

    public TextView followText;
    public TextView publicText;

    public DynamicMenuPopup(Context context, View.OnClickListener clickListener, OnDismissListener dismissListener) {
        super(context, clickListener, dismissListener);
    }

    @Override
    protected void addItems() {
        followText = addItem(R.id.tv_attention, context.getString(R.string.follow));
        publicText = addItem(R.id.ll_public, context.getString(R.string.str_dy_privite));
        addItem(R.id.ll_share, context.getString(R.string.share));
        addItem(R.id.tv_collection, context.getString(R.string.collect));
        addItem(R.id.tv_report, context.getString(R.string.report));
        addItem(R.id.tv_black, context.getString(R.string.black_item));
        addItem(R.id.tv_delete, context.getString(R.string.delete));
    }
}
