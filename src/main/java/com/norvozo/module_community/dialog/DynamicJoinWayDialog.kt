/*
 * Shows a bottom sheet whose WebView displays either a remote page or an inline HTML fragment
 * passed to setContent. A string that isUrl accepts is given a scheme if it lacks one, gets
 * cookies carrying the token, profile, location and app version, and is loaded with an AppToken
 * header when its host is one of the own domains. Any other string is run through Jsoup to resize
 * images and is loaded as data. Link clicks go to the app router rather than navigating in place,
 * and image long presses go to imageHandleHelper.
 */
package com.norvozo.module_community.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.norvozo.module_community.databinding.DialogDynamicJoinWayBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.image.ImageHandleHelper
import com.tool.common.login.manager.LoginDataManager
import com.tool.common.map.MapDataManager
import com.tool.common.routerservice.AppRouterService
import com.tool.common.user.UserDataManager
import com.tool.common.util.BuildUtils
import com.tool.common.util.VersionUtil
import org.json.JSONException
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.util.regex.Pattern

/**
 * @Description 查看联系方式弹窗
 */
class DynamicJoinWayDialog constructor(context: Context) : CommonDialog(context) {

    /**
     * The lazy block calls setContentView on first access, so the first use of binding in initView
     * (run from init) attaches the layout before the WebView is configured.
     */
    private val binding by lazy {
        DialogDynamicJoinWayBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * When this is null, image long presses are still consumed but do nothing.
     */
    var imageHandleHelper: ImageHandleHelper? = null

    init {
        initView()
    }

    /**
     * Full screen width, 380dp tall, pinned to the bottom edge.
     */
    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            height = DisplayUtil.dip2px(380f)
            gravity = Gravity.BOTTOM
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initView() {
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.webView.settings.apply {
            userAgentString += " jobclient/${VersionUtil.appVersionName}"
            javaScriptEnabled = true // 表示允许WebView执行JavaScript脚本
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW //设置WebView混合模式
            domStorageEnabled = true //启用或禁用DOM储存API
            loadWithOverviewMode = true // 表示加载页面的模式,自适应屏幕
            cacheMode = WebSettings.LOAD_NO_CACHE //设置 缓存模式
            javaScriptCanOpenWindowsAutomatically = true //通过 js 打开新的窗口
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        }
        binding.webView.webViewClient = MyWebViewClient()
        binding.webView.setOnLongClickListener { onWebViewLongClick(it) }
    }

    /**
     * For example, "news.mainsite.example/a" matches isUrl and is loaded remotely, while
     * "<p>hi</p>" does not and is rendered inline.
     */
    fun setContent(html: String) {
        if (isUrl(html)) {
            synCookies(html)
        } else {
            binding.webView.loadDataWithBaseURL(null, formatImages(html), "text/html", "utf-8", null)
        }
    }
    private fun formatImages(htmlText: String): String {
        val doc: Document = Jsoup.parse(htmlText)
        doc.getElementsByTag("img").forEach {
            // Every img tag gets these attributes, so inline images are sized to the WebView
            // width.
            it.attr("width", "100%").attr("max-width", "100%").attr("height", "auto")
        }
        return doc.toString()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Returns true only for image hits, so any other long press keeps the WebView's default
     * handling.
     */
    private fun onWebViewLongClick(view: View): Boolean {
        val result: WebView.HitTestResult = (view as WebView).hitTestResult
        if (result.type == WebView.HitTestResult.IMAGE_TYPE) {
            // 获取图片的链接
            val originImgUrl = result.extra
            imageHandleHelper?.imageLongPress(originImgUrl, "", "h5")
            return true
        }
        return false
    }

    inner class MyWebViewClient : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A null URL falls back to the WebView's own loading.
            url ?: return false
            AppRouterService.appRouterService?.openWebPage(context, url)
            // Returning true stops in-page navigation even if no router service is available.
            return true
        }

        override fun onPageFinished(view: WebView?, url: String) {
            super.onPageFinished(view, url)
        }
    }

    private fun setWebCookies(url: String, json: JSONObject) {
        val instance = CookieManager.getInstance()
        // Every existing cookie is cleared before new ones are written, so cookies from earlier
        // pages do not survive.
        instance.removeAllCookie()
        CookieManager.setAcceptFileSchemeCookies(true)
        instance.setAcceptCookie(true)
        // An empty token is used when no one is logged in.
        val token = LoginDataManager.ins.loginInfo?.token ?: ""
        try {
            val info = UserDataManager.ins.userInfo
            val loc = MapDataManager.ins.pos
            // With a user, cookie_userId carries the login token; without one, a larger set of
            // keys is written as blanks.
            if (info != null) {
                json.put("cookie_userId", token)
                json.put("cookie_userHeaderUrl", info.show_avatars)
                json.put("cookie_nickName", info.full_name)
            } else {
                json.put("cookie_userId", "")
                json.put("cookie_memberId", "")
                json.put("cookie_userHeaderUrl", "")
                json.put("cookie_RealNameAuth", "")
                json.put("cookie_nickName", "")
                json.put("cookie_isSkillAuth", "")
            }
            json.put("cookie_lon", loc?.longitude?.toString() ?: "")
            json.put("cookie_lat", loc?.latitude?.toString() ?: "")

            // app 版本号
            json.put("version", VersionUtil.appVersionName)
            json.put("cookie_webType", "GP_App")
            json.put("cookie_language", "1")
        } catch (e: JSONException) {
        }

        // The whole JSON object is serialized into one cookie value and is written next to the
        // token for each domain.
        instance.setCookie(url, "cookie=$json;Domain=.mainsite.example;Path =/")
        instance.setCookie(url, "__token__=$token;Domain=.mainsite.example;Path =/")

        // 测试服

        if (BuildUtils.isTest) {
            instance.setCookie(url, "cookie=$json;Domain=.staging.example;Path =/")
            instance.setCookie(url, "__token__=$token;Domain=.staging.example;Path =/")
        }

        try {
            // A URL without a host throws here; the exception is caught, which skips only the
            // learning-domain cookies set below.
            val host = Uri.parse(url).host!!.lowercase()
            if (host == "learning.example" || host.endsWith(".learning.example")) {
                instance.setCookie(url, "cookie=$json;Domain=.learning.example;Path =/")
                instance.setCookie(url, "__token__=$token;Domain=.learning.example;Path =/")
            }
        } catch (ignored: Exception ) {
        }
    }

    private fun synCookies(url: String?) {
        val json = JSONObject()
        try {
            val target = url!!.trim().let { if (Regex("^(https?|ftp)://").containsMatchIn(it)) it else "https://$it" }
            setWebCookies(target, json)
            binding.webView.apply {
                if (url == null) {
                    return@apply
                }
                val extraHeaders = HashMap<String, String>()
                // Cookies are set for every URL, but the token header is sent only to own hosts.
                if (isOwnHost(target)) {
                    val token = LoginDataManager.ins.loginInfo?.token ?: ""
                    extraHeaders["AppToken"] = token
                }
                loadUrl(target, extraHeaders)
            }
        } catch (ignored: Exception) {
        }
    }

    private fun isOwnHost(url: String): Boolean {
        val host = Uri.parse(url.trim()).host?.lowercase() ?: return false
        val domains = mutableListOf("mainsite.example", "learning.example")
        if (BuildUtils.isTest) {
            domains.add("staging.example")
        }
        // "a.mainsite.example" matches through the dotted suffix, while "othermainsite.example"
        // does not because the dot is required.
        return domains.any { host == it || host.endsWith(".$it") }
    }

    companion object {


        /**
         * @param urls 地址
         * @return 是否是有效的URL地址
         */
        fun isUrl(urls: String): Boolean {
            if (TextUtils.isEmpty(urls)) {
                return false
            }
            var url = urls

            // The scheme is optional; the host is either a dotted name ending in two to seven
            // letters or four dotted number groups, followed by an optional port and path.
            val regex = "((http[s]?|ftp)://)?(([a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,7}))|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:\\d+)?([/|\\?|#][a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?"

            // 删除收尾空格,但不包括特殊符号。
            var head = 0
            var len: Int = url.length - 1
            var tag = 0
            // In state 0, head skips leading characters at or below space; in state 1, len skips
            // trailing ones. An all-blank string ends with head past len, so an empty string is
            // tested.
            while (head <= len) {
                val tmp = url[if (tag == 0) head else len] <= ' '
                when (tag) {
                    0 ->                         // 正向进程--状态0
                        if (tmp) {
                            head++ //向右移动head
                        } else {
                            tag = 1 //转入状态1
                        }
                    1 ->                         // 反向进程--状态1
                        if (tmp) {
                            len-- //向左移动len
                        } else {
                            break
                        }
                }
            }
            url = url.subSequence(head, len + 1).toString()
            val pattern = Pattern.compile(regex)
            // matches() needs the whole trimmed string to fit the pattern, so "hello world" fails
            // on its inner space.
            return pattern.matcher(url).matches()
        }
    }
}
