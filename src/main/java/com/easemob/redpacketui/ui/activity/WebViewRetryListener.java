package com.easemob.redpacketui.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.easemob.redpacketui.netstatus.NetworkUtil;

/**
 * The web page's error page: a tap loads the page again when the network is back.
 */
class WebViewRetryListener implements View.OnClickListener {
    private final RPWebViewActivity activity;

    WebViewRetryListener(RPWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(activity.url) && NetworkUtil.hasNetwork(activity)) {
            activity.webView.loadUrl(activity.url, activity.headers);
        }
    }
}
