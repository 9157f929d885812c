/*
 * Shows one of four fixed web pages, chosen by the intent's webview_from code, in a
 * JavaScript-enabled WebView. Request headers from HeaderUtil go with the first load. The custom
 * client decides per navigation whether to resend them: only URLs with the same scheme, host and
 * port as the starting url get them. Main-frame load errors swap in a retry page, and every
 * reported error is written to a log file. Back walks the WebView history before leaving the
 * activity.
 */
package com.easemob.redpacketui.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.easemob.redpacketsdk.bean.ErrorLogBean;
import com.easemob.redpacketsdk.utils.FileUtil;
import com.easemob.redpacketsdk.utils.HeaderUtil;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.base.BaseActivity;
import com.easemob.redpacketui.netstatus.NetworkUtil;
import com.easemob.redpacketui.ui.base.RPBaseActivity;
import com.easemob.redpacketui.widget.RPTitleBar;

import java.util.HashMap;
import java.util.Map;

public class RPWebViewActivity extends RPBaseActivity {

	WebView webView;
	ProgressBar progressBar;
	/**
	 * Replaced in initView by the headers from HeaderUtil. This HashMap is used only before that.
	 */
	Map<String,String> headers = new HashMap<String, String>();
	/**
	 * Stays null for an unknown fromType, and then nothing is loaded.
	 */
	String url;
	private int fromType;
	
	class WebClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (isSameOrigin(url)) {
				view.loadUrl(url, headers);
			} else {
				view.loadUrl(url);
			}
			// Returning true means the client has already issued the load itself and the WebView
			// should not navigate on its own.
			return true;
		}

		private boolean isSameOrigin(String target) {
			String base = RPWebViewActivity.this.url;
			// With no base url or an empty target, the link counts as foreign and gets no headers.
			if (TextUtils.isEmpty(target) || TextUtils.isEmpty(base)) {
				return false;
			}
			Uri targetUri = Uri.parse(target);
			Uri baseUri = Uri.parse(base);
			return baseUri.getScheme() != null && baseUri.getScheme().equalsIgnoreCase(targetUri.getScheme())
					&& baseUri.getHost() != null && baseUri.getHost().equalsIgnoreCase(targetUri.getHost())
					&& baseUri.getPort() == targetUri.getPort();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			hideErrorView();
			// The progress bar is hidden as soon as a page starts, not when it finishes.
			if(progressBar.getVisibility() == View.VISIBLE){
				progressBar.setVisibility(View.GONE);
			}
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			// An error on the main frame replaces the page with the retry view. The log records the
			// activity's url, not the failed request's URL.
			if (request.isForMainFrame()) {
				showRetryPage();
			}
			// Errors from sub-resources are logged too, with the current time in milliseconds as a
			// string.
			ErrorLogBean logBean = FileUtil.getInstance().createObject("rp.error.webview", url, String.valueOf(System.currentTimeMillis()), error.toString());
			FileUtil.getInstance().writeObjectToFile(logBean);
		}
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// The default 0 matches none of the page codes below.
		fromType = getIntent().getIntExtra("webview_from", 0);
	}

	@Override
	protected void onNetConnected(com.easemob.redpacketui.netstatus.NetworkUtil.NetState netState) {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.rp_activity_webview;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void initView(Bundle savedInstanceState) {
		webView = (WebView) findViewById(R.id.yzh_web_view);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		RPTitleBar titleBar = findViewById(R.id.title_bar);
		titleBar.setSubTitle(getString(R.string.subtitle_content));
		titleBar.setRightImageLayoutVisibility(View.GONE);
		titleBar.setRightTextLayoutVisibility(View.VISIBLE);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);
		webSettings.setDomStorageEnabled(true);
		webView.setWebViewClient(new WebClient());

		headers = HeaderUtil.getInstance().getRequestHeader();
		// Only codes 1003, 1006, 1008 and 1009 set a title and a url. Any other code leaves the
		// WebView empty.
		if (fromType == 1003) {
			titleBar.setTitle(getString(R.string.title_common_problem));
			url = "https://rpv2.provider.example/app/qa";
		}else if(fromType == 1006){
			titleBar.setTitle(getString(R.string.change_detail));
			url = "https://rpv2.provider.example/app/bills";
		}else if(fromType == 1008){
			titleBar.setTitle(getString(R.string.title_factory_agreement));
			url = "https://rpv2.provider.example/app/register/agreement";
		}else if(fromType == 1009){
			titleBar.setTitle(getString(R.string.title_amount_agreement));
			url = "https://rpv2.provider.example/app/insurance/agreement";
		}
		if(!TextUtils.isEmpty(url)){
			// Without a network the retry page is shown and no load is attempted.
			if(NetworkUtil.hasNetwork(this)){
				webView.loadUrl(url, headers);
			}else{
				showRetryPage();
			}
		}
		titleBar.setLeftLayoutClickListener(new WebViewBackClickListener(this));
		titleBar.setRightTextLayoutClickListener(new WebViewRightClickListener(this));
	}

	@Override
	protected View getTargetView() {
		return findViewById(R.id.target_layout);
	}

	@Override
	protected void onRetry() {

	}

	@Override
	protected boolean shouldShowLoading() {
		return false;
	}

	@Override
	protected boolean shouldShowErrorPage() {
		return false;
	}

	@Override
	protected BaseActivity.TitleBarOption getActionBarOption() {
		return null;
	}

	public void showRetryPage(){
		// Shown with an empty message, with WebViewRetryListener attached.
		toggleNetworkError(true, "", new WebViewRetryListener(this));
	}
	
	@Override
	public void onBackPressed() {
		// Steps back through the WebView history first, and leaves through the base class only
		// when no history is left.
		if (webView.canGoBack()) {
			webView.goBack();
		}else {
			super.onBackPressed();
		}
	}

	
}
