/*
 * Dialog button listener that starts LoginActivity from the action handler's activity. It does not
 * dismiss the dialog itself.
 */
package com.norvozo.app.utils;

import android.content.DialogInterface;
import android.content.Intent;

import com.norvozo.app.personalcenter.LoginActivity;

class LoginRedirectClickListener implements DialogInterface.OnClickListener{

    private final BottomListItemAction action;
    LoginRedirectClickListener(BottomListItemAction action) {
        this.action = action;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(action.handler.activity, LoginActivity.class);
        action.handler.activity.startActivity(intent);
    }
}
