/*
 * Opens RPWebViewActivity when the balance page's right button is tapped. It passes the extra
 * webview_from set to 1006, and uses the activity given to the constructor as the context for the
 * launch.
 */
package com.easemob.redpacketui.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * The balance page's right button: opens the account's bills.
 */
class ChangeRightClickListener implements View.OnClickListener {
    private final RPChangeActivity activity;

    ChangeRightClickListener(RPChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Started from the held activity's context, so the web page opens as a new screen above
        // the balance page.
        Intent intent = new Intent(activity, RPWebViewActivity.class);
        intent.putExtra("webview_from", 1006);
        activity.startActivity(intent);
    }
}
