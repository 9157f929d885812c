package com.norvozo.app.feature.link;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.norvozo.app.hall.MainActivity;
import com.tool.common.util.SchemeUtils;

/**
 * Opens the page that the intent which brought up the home screen links to: an ad's or push's
 * page ("ad_url") or the link that started the app (the intent's data, a short link resolved by
 * the server), posted on the home screen's handler so that the home screen is up first.
 */
public class LinkHandler {

    private final Activity activity;

    public LinkHandler(Activity activity) {
        this.activity = activity;
    }

    public void handleIntent(Intent intent, Handler handler) {
        if (intent == null) {
            return;
        }
        String adUrl = intent.getStringExtra("ad_url");
        if (!TextUtils.isEmpty(adUrl)) {
            handler.post(() -> SchemeUtils.openPage(adUrl, activity));
        }
        Uri data = intent.getData();
        if (data != null) {
            handler.post(() -> MainActivity.Companion.shortLinkAnalysis(data.toString(), activity));
        }
    }
}
