/*
 * Dialog button listener whose constructor ignores the given action and whose click handler does
 * nothing.
 */
package com.norvozo.app.utils;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener{
    CancelClickListener(BottomListItemAction action) {

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
