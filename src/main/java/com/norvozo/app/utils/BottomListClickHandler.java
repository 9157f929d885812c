/*
 * Dismisses the bottom list popup when a row is clicked, then runs BottomListItemAction for that
 * row 200 ms later. The fields hold the popup, the row list, the target item, the activity and the
 * listener, and the action reads them all from here.
 */
package com.norvozo.app.utils;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.norvozo.app.Dialog.PopupDialog;
import com.norvozo.app.beans.DianDianBean;
import com.norvozo.app.widget.ItemClickListener2;

import java.util.ArrayList;

class BottomListClickHandler implements ItemClickListener2 {
    final PopupDialog popupDialog;
    final ArrayList list;
    final DianDianBean bean;
    final Activity activity;
    final DialogUtils.DianDianActionListener listener;

    BottomListClickHandler(PopupDialog popupDialog, ArrayList list, DianDianBean bean, Activity activity, DialogUtils.DianDianActionListener listener) {
        this.popupDialog = popupDialog;
        this.list = list;
        this.bean = bean;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onItemClick(View view, int i) {
        this.popupDialog.dismiss();
        // The action waits until after the dismissal. new Handler() binds to the calling thread's
        // Looper, which a click callback on the main thread has.
        new Handler().postDelayed(new BottomListItemAction(this, i), 200);
    }
}
