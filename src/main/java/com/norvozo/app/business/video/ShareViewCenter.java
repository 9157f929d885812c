package com.norvozo.app.business.video;

import android.view.View;

/**
 * Hands the lecture's page from the lecture screen to the floating window and back: the screen
 * saves its web view here when it goes to the background, the floating window shows it, and the
 * screen takes it back (and clears it) when it returns.
 */
public final class ShareViewCenter {
    private static final ShareViewCenter INSTANCE = new ShareViewCenter();

    private View webView;

    private ShareViewCenter() {
    }

    public static ShareViewCenter getInstance() {
        return INSTANCE;
    }

    public void saveWebView(View webView) {
        this.webView = webView;
    }

    public View getWebView() {
        return webView;
    }
}
