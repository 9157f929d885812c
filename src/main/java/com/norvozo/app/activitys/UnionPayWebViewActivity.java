package com.norvozo.app.activitys;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.application.ActivityManager;
import com.norvozo.app.beans.WebPay_ResuleBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.PayManager;

import org.greenrobot.eventbus.EventBus;

public class UnionPayWebViewActivity extends AppCompatActivity implements View.OnClickListener {

    private WebView webView;

    private TextView leftTextView;
    private String unionPayUrl;

    private String orderType;
    // 支付结果
    private WebPay_ResuleBean payResult;

    /**
     * Set only by the first onPageFinished call, so pageUrl keeps the first finished URL and later
     * page loads leave it unchanged.
     */
    private boolean pageLoaded;

    private String pageUrl;

    public UnionPayWebViewActivity() {
        new Handler();
    }

    /**
     * Only code decides the outcome: "1" shows the success title, and any other value, including
     * an empty string, shows the failure title.
     */
    private void showResultDialog(String msg, final String code) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        final View view = LayoutInflater.from(UnionPayWebViewActivity.this).inflate(R.layout.union_dialog, null);

        dialog.setView(view);
        TextView unionTitle = view.findViewById(R.id.tv_union);
        Button unionButton = view.findViewById(R.id.btn_union);
        if (code.equals("1")) {
            unionTitle.setText("恭喜您支付成功");

        } else {
            unionTitle.setText("交易失败");

        }

        unionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a success code triggers the follow-up events and screen closing; on failure
                // the button just finishes this screen and dismisses the dialog.
                if (code.equals("1")) {
                    MsgEvent event = new MsgEvent();
                    // Maps the order type to an event number, e.g. "4" posts 9 and "14" posts 48;
                    // an empty or unmatched type still posts the event with its default message.
                    if (!TextUtils.isEmpty(orderType)) {
                        if (orderType.equals("4")) {
                            event.setMsg(9);
                        } else if (orderType.equals("7")) {
                            event.setMsg(44);
                        } else if (orderType.equals("6")) {
                            event.setMsg(45);
                        } else if (orderType.equals("3")) {
                            event.setMsg(47);
                        } else if (orderType.equals("9")) {
                            event.setMsg(71);
                        } else if (orderType.equals("14")) {
                            event.setMsg(48);
                        } else if (orderType.equals("1")) {
                            event.setMsg(34);
                        }
                    }
                    EventBus.getDefault().post(event);
                    // The pay-success notification is skipped for order types 7, 6 and 9, which
                    // only get their EventBus message.
                    if (!orderType.equals("7") && !orderType.equals("6") && !orderType.equals("9"))
                        PayManager.getInstance().notifyPaySuccess();
                    // Closes the card list, registered under this name when a card was picked, and
                    // the card-entry screen through its static instance, so the user lands behind
                    // the whole payment flow.
                    ActivityManager.Companion.getInstance().finishActivity("UnionPay_BankCard_Activity");
                    if (UnionPayActivity.instance != null) UnionPayActivity.instance.finish();
                }
                finish();
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    @RequiresApi
    @SuppressLint("JavascriptInterface")
    private void initData() {
        leftTextView.setOnClickListener(this);
        if (getIntent().hasExtra("UnionPayUrl")) {
            unionPayUrl = getIntent().getStringExtra("UnionPayUrl");
            orderType = getIntent().getStringExtra("orderType");
        }
        WebSettings webSettings = webView.getSettings();
        // Appends a fixed marker to the default user agent so the loaded page can tell it runs
        // inside the app.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "; YouBang_App_Android");
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        // 优先使用缓存数据
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content blocking is only set on API 21+, where the setter exists.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (!pageLoaded){
                    pageUrl = url;
                    pageLoaded = true;
                }
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels the load on any SSL error instead of proceeding with it.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The match below runs on the raw URL, while the JSON is cut from the decoded
                // copy.
                String decodedUrl = Uri.decode(url);
                if (url.contains("app://webPay_result?")) {
                    // 去掉 "app://webPay_result?" 前缀，剩余为JSON
                    String josnTxt = decodedUrl.substring(20);
                    payResult = JsonUtils.fromJson(josnTxt, new TypeToken<WebPay_ResuleBean>() {
                    });
                } else if (url.contains("app://webPay_sure")) {
                    if (payResult != null) {
                        showResultDialog(payResult.getMsg(), payResult.getCode());
                    }

                } else if (url.startsWith("http")) {
                    // Web links are reloaded in this same WebView; any other scheme is dropped.
                    webView.loadUrl(url);
                }
                // Returns true for every URL, so the WebView never navigates on its own and every
                // page change goes through loadUrl above.
                return true;
            }
        });
        // Loaded only after the client is installed, so the first navigation is already
        // intercepted; without the UnionPayUrl extra the URL is null.
        webView.loadUrl(unionPayUrl);

    }

    private void initView() {
        webView = (WebView) findViewById(R.id.union_WebView);
        leftTextView = (TextView) findViewById(R.id.left_tv);
    }

    @Override
    public void onClick(View view) {


        switch (view.getId()) {

            case R.id.left_tv:
                finish();
                break;

        }
    }

    @RequiresApi
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unionpaywebview);

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
