package com.easemob.redpacketui.ui.activity;

import android.view.View;

/**
 * The web page's back button: acts as the back key, going back in the page first.
 */
class WebViewBackClickListener implements View.OnClickListener {
    private final RPWebViewActivity activity;

    WebViewBackClickListener(RPWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
