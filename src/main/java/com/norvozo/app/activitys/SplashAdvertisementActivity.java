/*
 * Shows the splash ad's target URL in a WebView, with JavaScript and DOM storage on and zoom
 * allowed. The page title replaces the default header text once the page reports one. Leaving by
 * the header's left button or by back sets RESULT_OK, which the splash screen needs in order to
 * resume its routing.
 */
package com.norvozo.app.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.norvozo.app.R;

public class SplashAdvertisementActivity extends BaseActivity implements View.OnClickListener{


    private WebView webView;

    private void initView() {
        // An explicit "title" extra wins over the default text; a page title received later still
        // overwrites either one.
        if (getIntent().hasExtra("title")){
            String title = getIntent().getStringExtra("title");
            setTitleText(getIntent().getStringExtra("title"));
        }else {
            setTitleText("广告页");
        }
        hideRight();
        getLeft().setOnClickListener(this);

        webView = findViewById(R.id.cp_webview);

        // Expects a "url" extra; the splash screen always supplies it.
        String url = getIntent().getExtras().getString("url");

        WebSettings settings = webView.getSettings();
        // Appends an app marker to the platform user agent, so the loaded page can tell it is
        // running inside the app.
        StringBuilder append = new StringBuilder().append(settings.getUserAgentString()).append("");
        settings.setUserAgentString(append.append("; YouBang_App_Android").toString());
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Cached content is used when present, even if stale, before falling back to the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setSavePassword(false);

        webView.setWebChromeClient(new TitleChromeClient());

        webView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_commonphone2);
        initView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left_tv:
                // RESULT_OK tells the splash screen, through request 11, to continue to the next
                // screen.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the page with RESULT_OK.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
        // Back ends the page the same way as the left button, so both exits resume the splash
        // routing.
        setResult(Activity.RESULT_OK);
        finish();
        return super.onKeyDown(keyCode, event);
    }



    class TitleChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Shows the loaded page's own title in the header.
            setTitleText(title);
        }
    }
}
