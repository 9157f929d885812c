package com.easemob.redpacketui.ui.activity;

import android.view.View;

/**
 * The balance page's back button: acts as the back key.
 */
class ChangeBackClickListener implements View.OnClickListener {
    private final RPChangeActivity activity;

    ChangeBackClickListener(RPChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
