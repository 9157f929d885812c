package com.easemob.redpacketui.ui.activity;

import android.view.View;

/**
 * The bank card page's back button: acts as the back key.
 */
class BankCardBackClickListener implements View.OnClickListener {
    private final RPBankCardActivity activity;

    BankCardBackClickListener(RPBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
