/*
 * Shows rule content in a bottom dialog through a WebView, given either a URL or raw HTML.
 * setContent uses isUrl to pick the path. A URL goes to synCookies, which first writes login and
 * location cookies through setCookies and then loads the page, adding an AppToken header when
 * isCookieDomainHost accepts the host. Any other text is rewritten by fixImageWidth and loaded as
 * inline HTML. Links tapped in the page are handed to the app router instead of loading in place,
 * and a long press on an image passes its URL to imageHandleHelper, which callers assign.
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
import com.norvozo.module_community.databinding.DialogDynamicActiveRuleBinding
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
import java.util.regex.Pattern

/**
 * Describe: 帖子规则
 */
class DynamicActiveRuleDialog(context: Context) : CommonDialog(context) {
    /**
     * The lazy block also calls setContentView, so the first access to binding, which comes from
     * initView during init, is what attaches the layout to the dialog.
     */
    private val binding: DialogDynamicActiveRuleBinding by lazy {
        DialogDynamicActiveRuleBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    init {
        initView()
    }

    /**
     * The window spans the full screen width, is a fixed 500dp high converted to pixels, and sits
     * at the bottom.
     */
    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            height = DisplayUtil.dip2px(500F)
            gravity = Gravity.BOTTOM
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initView() {
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
        val webSettings = binding.webView.settings
        val userAgent = webSettings.userAgentString
        // The default user agent gets " hostapp/" plus the app version name appended, so loaded
        // pages can read the host app version from it.
        webSettings.userAgentString = userAgent + " hostapp/"+ VersionUtil.getAppVersionName()
        webSettings.javaScriptEnabled = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.javaScriptCanOpenWindowsAutomatically = true //设置JS可以弹窗
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        binding.webView.webViewClient = MyWebViewClient()
        binding.webView.setOnLongClickListener { onWebViewLongClick(it) }
    }

    inner class MyWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String) {
            super.onPageFinished(view, url)

        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url == null) return false
            AppRouterService.getAppRouterService()?.openWebPage(context, url)
            return true
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Only image hits are consumed. Any other long press returns false, so the WebView's default
     * handling goes on. If imageHandleHelper is null, an image press is still consumed but nothing
     * happens.
     */
    private fun onWebViewLongClick(v: View): Boolean {
        val hitTestResult = (v as WebView).hitTestResult
        //如果是图片类型
        if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE) {
            val imgUrl = hitTestResult.extra
            imageHandleHelper?.imageLongPress(imgUrl, "", "h5")
            return true
        }
        return false
    }

    /**
     * Jsoup parses the fragment into a whole document, so the returned string carries html, head
     * and body wrappers. Every img gets width and max-width of 100% and height auto, so images
     * scale to the WebView width.
     */
    private fun fixImageWidth(htmlText: String): String {
        val doc = Jsoup.parse(htmlText)
        val images = doc.getElementsByTag("img")
        for (img in images) {
            img.attr("width", "100%")
                .attr("max-width", "100%")
                .attr("height", "auto")
        }
        return doc.toString()
    }

    /**
     * All existing cookies are cleared first. Each domain then gets a pair of cookies: "cookie",
     * holding json serialized as text, and "__token__", holding the login token. json is filled in
     * place.
     */
    private fun setCookies(url: String, json: JSONObject) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookie()
        CookieManager.setAcceptFileSchemeCookies(true)
        cookieManager.setAcceptCookie(true)
        val userInfo = UserDataManager.getIns().userInfo
        val pos = MapDataManager.getIns().pos
        val token = LoginDataManager.getIns().loginInfo?.token.orEmpty()
        try {
            // When logged in, cookie_userId receives the login token rather than a user id, along
            // with the avatar and name. When logged out, six keys are set to empty strings.
            if (userInfo != null) {
                json.put("cookie_userId", token)
                json.put("cookie_userHeaderUrl", userInfo.show_avatars)
                json.put("cookie_nickName", userInfo.full_name)

            } else {
                json.put("cookie_userId", "")
                json.put("cookie_memberId", "")
                json.put("cookie_userHeaderUrl", "")
                json.put("cookie_RealNameAuth", "")
                json.put("cookie_nickName", "")
                json.put("cookie_isSkillAuth", "")
            }
            // Without a position, longitude and latitude are written as empty strings.
            json.put("cookie_lon", pos?.longitude?.toString().orEmpty())
            json.put("cookie_lat", pos?.latitude?.toString().orEmpty())
            json.put("version", VersionUtil.getAppVersionName())
            json.put("cookie_webType", "GP_App")
            json.put("cookie_language", "1")
        } catch (e: JSONException) {
        }
        // The leading dot in Domain scopes the cookie to that domain and all its subdomains.
        cookieManager.setCookie(
            url,
            "cookie=" + json + ";Domain=.portal.example;Path =/"
        )
        cookieManager.setCookie(
            url,
            "__token__=" + token + ";Domain=.portal.example;Path =/"
        ) //适配

        // 测试环境同步cookie
        if(BuildUtils.isTest) {
            cookieManager.setCookie(
                url,
                "cookie=" + json + ";Domain=.staging.example;Path =/"
            )
            cookieManager.setCookie(
                url,
                "__token__=" + token + ";Domain=.staging.example;Path =/"
            ) //适配
        }

        // 指定域名下同步登录状态
        try {
            val parse = Uri.parse(url)
            val host = parse.host?: ""
            // This is a substring check on the host, so it is looser than the exact-or-suffix
            // match in isCookieDomainHost. A parse exception skips this pair only.
            if (host.contains("learning.example")) {
                cookieManager.setCookie(
                        url,
                        "cookie=" + json + ";Domain=.learning.example;Path =/"
                )
                cookieManager.setCookie(
                        url,
                        "__token__=" + token + ";Domain=.learning.example;Path =/"
                ) //适配
            }
        } catch (e : Exception) {
        }
    }

    /**
     * Cookies are written before loadUrl so the first request carries them. Hosts that fail
     * isCookieDomainHost are loaded with an empty header map. Any exception ends the method
     * without loading.
     */
    private fun synCookies(url: String) {
        val json = JSONObject()
        try {
            setCookies(url, json)
            if (url != null) {
                val header: MutableMap<String, String> = HashMap()
                if (isCookieDomainHost(url)) {
                    val token = LoginDataManager.getIns().loginInfo?.token.orEmpty()
                    header["AppToken"] = token
                }
                binding.webView.loadUrl(url, header)
            }
        } catch (e: Exception) {
        }
    }


    private fun isCookieDomainHost(url: String): Boolean {
        // If no host can be parsed, the result is false. The host is lowercased before comparing.
        val host = Uri.parse(url.trim()).host?.lowercase() ?: return false
        val domains = mutableListOf("portal.example", "learning.example")
        if (BuildUtils.isTest) {
            domains.add("staging.example")
        }
        // A host matches when it equals a listed domain or ends with a dot followed by it. So with
        // a listed domain "b.c", both "b.c" and "a.b.c" match, but "ab.c" does not.
        return domains.any { host == it || host.endsWith(".$it") }
    }

    fun setContent(html: String) {
        // The one parameter carries either a URL or HTML markup, and isUrl decides which.
        if (DynamicActiveRuleDialog.isUrl(html)) {
            synCookies(html)
        } else {
            binding.webView.loadDataWithBaseURL(
                null,
                fixImageWidth(html),
                "text/html",
                "utf-8",
                null
            )
        }
    }

    companion object {
        fun  isUrl(urls:String):Boolean{
            if (TextUtils.isEmpty(urls)){
                return false
            }else {
                val regex = "(ht|f)tp(s?)\\:\\/\\/[0-9a-zA-Z]([-.\\w]*[0-9a-zA-Z])*(:(0-9)*)*(\\/?)([a-zA-Z0-9\\-\\.\\?\\,\\'\\/\\\\&%\\+\\$#_=]*)?"
                val pattern = Pattern.compile(regex)

                // The first phase advances start past leading blanks; once a non-blank is found,
                // inBlank switches to moving end back past trailing blanks. For an all-blank
                // string, start passes end, the subsequence is empty, and the regex fails, giving
                // false.
                var start = 0
                var end = urls.length - 1
                var inBlank = false
                while (start <= end) {
                    if (inBlank) {
                        if (urls[end].code > 32) {
                            break
                        }
                        end--
                    } else {
                        if (urls[start].code <= 32) {
                            start++
                        } else {
                            inBlank = true
                        }
                    }
                }

                val matcher = pattern.matcher(urls.subSequence(start, end + 1))
                return matcher.matches()
            }
        }
    }

    /**
     * This is read only on an image long press. While it is null, image presses are swallowed
     * without any action.
     */
    var imageHandleHelper: ImageHandleHelper? = null
}
