/*
 * Dialog button listener that only dismisses the dialog, without keeping the action passed to its
 * constructor.
 */
package com.norvozo.app.utils;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener{

    DismissClickListener(BottomListItemAction action) {

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
