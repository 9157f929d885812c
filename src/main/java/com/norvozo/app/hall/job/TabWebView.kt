/*
 * Wraps a RichEditorWebview inside a FrameLayout and loads pages into it with the app's login
 * token, keeping navigation to the first page's host inside the view. Constructing the view adds
 * and configures the web view. setUrl then records the allowed host and loads the page, and
 * MyWebViewClient checks that host on each navigation to choose between loading in place and
 * handing the link to another app. JsMethod is shared: page scripts can reach it, setUrl uses it
 * for cookies and downloads go through it. Call release when the view is discarded.
 */
package com.norvozo.app.hall.job

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import com.norvozo.app.base.web.JsMethod
import com.norvozo.app.base.web.RichEditorWebview
import com.tool.common.image.ImageHandleHelper
import com.tool.common.login.manager.LoginDataManager
import com.tool.common.util.BuildUtils
import com.tool.common.util.VersionUtil

import org.json.JSONObject

class TabWebView : FrameLayout {
    /**
     * Created on first use, which happens inside configureWebView when it is registered as the
     * script interface.
     */
    private val jsMethodLazy = lazy {
        JsMethod(context)
    }

    /**
     * Yields null when the context is not an Activity; image long presses are then still consumed
     * but do nothing.
     */
    private val imageHandleHelperLazy = lazy {
        ImageHandleHelper(context as? Activity ?: return@lazy null)
    }

    private val imageHandleHelper: ImageHandleHelper?
        get() = imageHandleHelperLazy.value

    private val jsMethod: JsMethod
        get() = jsMethodLazy.value

    /**
     * Built and added as this layout's only child during property initialization, which runs
     * before either constructor body calls configureWebView.
     */
    private val webView = RichEditorWebview(context).apply {
        addView(this)
    }

    /**
     * Host of the last non-null URL passed to setUrl. It stays null until then, and while it is
     * null every navigation opens outside this view.
     */
    private var allowedHost: String? = null

    constructor(context: Context) : super(context) {
        configureWebView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        configureWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        webView.run {
            settings.run {
                // The page sees the default user agent followed by norvozo and the app version
                // name.
                userAgentString = userAgentString + " norvozo/${VersionUtil.getAppVersionName()}"
                javaScriptEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                domStorageEnabled = true
                loadWithOverviewMode = true
                cacheMode = WebSettings.LOAD_NO_CACHE  //不使用缓存
                javaScriptCanOpenWindowsAutomatically = true
            }
            //设置js回调
            addJavascriptInterface(jsMethod, "APPMETHOD")
            //设置webChromeClient，处理系统事件，比如弹窗
            webChromeClient = MyWebChromeClient()
            //设置WebViewClient,处理页面导航
            webViewClient = MyWebViewClient()

            // The web view does not fetch downloads itself: a non-empty URL is passed to
            // JsMethod.reqPermission with an empty second argument.
            setDownloadListener { url, _, _, _, _ ->
                if (TextUtils.isEmpty(url)) return@setDownloadListener
                jsMethod.reqPermission(url, "")
            }

            // Only a long press on an image is consumed. Its URL (extra) and the page title go to
            // the image helper with the "h5" source, and any other target returns false so the web
            // view's default handling runs.
            setOnLongClickListener {
                (it as WebView).hitTestResult?.apply {
                    if (type == WebView.HitTestResult.IMAGE_TYPE) {
                        imageHandleHelper?.imageLongPress(
                            extra,
                            ( it).title,
                            "h5"
                        )
                        return@setOnLongClickListener true
                    }
                }
                return@setOnLongClickListener false
            }
        }
    }

    /**
     * Destroys the inner web view; call it once, when this view is no longer used.
     */
    fun release(){
        webView.destroy()
    }

    /**
     * A null URL still reaches setWebCookie with the empty object, but nothing loads and
     * allowedHost is unchanged. Otherwise the host is recorded before loading, and the AppToken
     * header carries the current login token, or an empty string when there is no login info.
     */
    fun setUrl(url: String?) {
        val cookieObj = JSONObject()
        try {
            jsMethod.setWebCookie(url, cookieObj)
            url?.apply {
                val header = mutableMapOf<String, String>()
                header["AppToken"] = LoginDataManager.getIns().loginInfo?.token ?: ""
                allowedHost = Uri.parse(url).host
               webView.loadUrl(url,header)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * WebView的监听类：处理页面导航
     */
    inner class MyWebViewClient : WebViewClient() {
        @SuppressLint("WebViewClientOnReceivedSslError")
        override fun onReceivedSslError(
            webView: WebView?,
            sslErrorHandler: SslErrorHandler?,
            sslError: SslError?
        ) {
            if (BuildUtils.isTest) {
                sslErrorHandler?.proceed()
            } else {
                super.onReceivedSslError(webView, sslErrorHandler, sslError)
            }
        }

        /**
         * Returns true for every non-null URL, so the web view never follows a link on its own. A
         * host equal to allowedHost, ignoring case, is loaded in this view through loadUrl without
         * the AppToken header. Any other host, or any host while allowedHost is null, goes to an
         * ACTION_VIEW activity, and the new-task flag lets that activity start from a non-Activity
         * context.
         */
        override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
            if (url == null) return false
            if (allowedHost == null || Uri.parse(url).host?.equals(allowedHost, true) != true) {
                try {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (e: Exception) {
                }
                return true
            }
            this@TabWebView.webView.loadUrl(url)
            return true
        }
    }

    /**
     * WebChromeClient监听类：处理系统事件，比如弹窗
     */
    inner class MyWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(webView: WebView?, progress: Int) {
            super.onProgressChanged(webView, progress)
        }

        override fun onReceivedTitle(webView: WebView?, s: String?) {
            super.onReceivedTitle(webView, s)
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            return true
        }
    }
}
