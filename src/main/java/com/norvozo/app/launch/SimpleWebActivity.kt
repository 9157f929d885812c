package com.norvozo.app.launch

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.tool.common.base.BaseActivity

/**
 * Shows one web page, the launcher's ad (extra "url"). It always finishes with RESULT_OK, so
 * that the launcher goes on to the next screen when the user comes back from the page.
 */
@UnSupportCommand
class SimpleWebActivity : BaseActivity() {

    private val webView by lazy { WebView(this).also { setContentView(it) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK)
        webView.settings.javaScriptEnabled = true
        // Links open inside this page instead of handing off to a browser.
        webView.webViewClient = WebViewClient()
        intent.getStringExtra("url")?.takeIf { it.isNotEmpty() }?.let { webView.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
