package com.easemob.redpacketui.ui.activity;

import android.view.View;

/**
 * The web page's right text button: closes the page.
 */
class WebViewRightClickListener implements View.OnClickListener {
    private final RPWebViewActivity activity;

    WebViewRightClickListener(RPWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
