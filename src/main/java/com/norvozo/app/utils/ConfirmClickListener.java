/*
 * Dialog button listener that tells the action handler's listener, if one is set, through onHidden
 * and then dismisses the dialog.
 */
package com.norvozo.app.utils;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener{
    private final BottomListItemAction action;
    ConfirmClickListener(BottomListItemAction action) {
        this.action = action;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (action.handler.listener != null) {
            action.handler.listener.onHidden();
        }
        // The dialog is dismissed even when no listener is set.
        dialog.dismiss();
    }
}
