/*
 * Read-only rich editor that displays job description HTML with tappable images. loadHtml removes
 * scripts and inline handlers from the markup, widens every image and loads the result. It then
 * injects a script that wires image clicks to the JsInterface bridge registered as imagelistener,
 * whose openImage opens the image preview. Long presses on images go to a lazily built
 * ImageHandleHelper, and the view is destroyed once it leaves its window.
 */
package com.norvozo.module_job.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView

import com.tool.common.image.ImageHandleHelper
import com.tool.common.ui.imagepreview.PreviewExtraParams
import com.tool.common.ui.imagepreview.PreviewImageActivity
import com.tool.common.ui.imagepreview.PreviewImageBean
import com.tool.common.ui.imagepreview.PreviewImageIntentBuilder

import jp.wasabeef.richeditor.RichEditor

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class JobDesWebView : RichEditor {


    constructor(context: Context) : super(context) {
        initSettings()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initSettings()
    }

    /**
     * 打开图片
     *
     */
    inner class JsInterface {
        @JavascriptInterface
        fun openImage(curImg: String?, array: Array<String>?) {
            if (curImg.isNullOrEmpty()) return
            val list = mutableListOf<String>()
            array?.let(list::addAll)
            val distinctList =
                list.distinct()
            // Duplicates are removed before finding the clicked image, so its index matches the
            // preview list. For example, sources a, b, a, c with c clicked give the list a, b, c
            // and position 2. An unmatched source gets -1 from indexOf, which is raised to 0.
            val position = distinctList.indexOf(curImg).coerceAtLeast(0)
            PreviewImageActivity.launch(
                context,
                PreviewImageIntentBuilder.with(context)
                    .enableIndicator(false)
                    .enableSaveImg(true)
                    .images(distinctList.map { PreviewImageBean(it) })
                    .params(PreviewExtraParams(position))
                    .build()
            )

        }
    }

    /**
     * Android调用JS的代码：为页面中的图片注册点击事件
     */
    private fun injectImageClickScript() {
        // Collects every img src, then sets each image's onclick to send its own src and that list
        // to the bridge. The bridge name here must match the one given to addJavascriptInterface.
        val javaScript =
            "javascript:(function(){" +
                    "   var objs = document.getElementsByTagName(\"img\");" +
                    "    var array=new Array();" +
                    "    for(var j=0;j<objs.length;j++){" +
                    "      array[j]=objs[j].src;" +
                    "    }" +
                    "   for(var i=0;i<objs.length;i++) {" +
                    "       objs[i].onclick=function() {" +
                    "             window.imagelistener.openImage(this.src,array);" +
                    "         }" +
                    "     }" +
                    "})()"
        exec(javaScript)
    }

    /**
     * 调整 HTML 中的图片宽高
     * @param htmlText 原始
     */
    private fun fixImageSizes(htmlText: String): String {
        val document = Jsoup.parse(htmlText)
        removeScriptContent(document)
        val images = document.getElementsByTag("img")
        images.forEach { img ->
            img
                .attr("width", "100%")   // 宽度设为 100%
                .attr("max-width", "100%")
                .attr("height", "auto")   // 高度自动适应
        }
        return document.toString()
    }

    /**
     * 移除 HTML 中的脚本、事件属性与 javascript: 链接
     */
    private fun removeScriptContent(document: Document) {
        document.select("script").remove()
        // Attributes whose name starts with on in any case are removed. So are attributes whose
        // value starts with javascript: once whitespace and control characters are dropped.
        // Matching keys are gathered first and then removed from the element.
        document.allElements.forEach { element ->
            element.attributes().asList()
                .filter { attr ->
                    attr.key.startsWith("on", ignoreCase = true) ||
                            attr.value.filterNot { it.isWhitespace() || it.isISOControl() }
                                .startsWith("javascript:", ignoreCase = true)
                }
                .forEach { element.removeAttr(it.key) }
        }
    }

    /**
     * WebView基本设置
     *
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initSettings() {
        // 1. 基本设置
        settings.apply {
            loadWithOverviewMode = true

            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // 强制禁用输入控件
        setInputEnabled(false) // 设置 false 禁用
        addJavascriptInterface(JsInterface(), "imagelistener")

        // 长按图片时交给 ImageHandleHelper 处理
        setOnLongClickListener { v ->
            return@setOnLongClickListener (v as WebView).hitTestResult.run {
                // For an image hit, extra holds the image URL. The event is consumed even when no
                // helper exists, while other hit types return false and fall through to default
                // handling.
                if (type == HitTestResult.IMAGE_TYPE) {
                    imageHandleHelper?.imageLongPress(extra, title, "other")
                    true
                } else false
            }
        }


    }

    /**
     * Null when the context is not an Activity, in which case long presses on images do nothing.
     */
    private val imageHandleHelper by lazy {
        (context as? Activity)?.let {
            ImageHandleHelper(
                it
            )
        }
    }


    /**
     * 加载 HTML
     */
    fun loadHtml(html: String?) {
        setHtml(fixImageSizes(html ?: ""))
        // Runs after setHtml; since the input's own handlers were stripped, these injected ones
        // are the only click hooks.
        injectImageClickScript()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After destroy the WebView must not be used again, so a detached instance cannot be shown
        // again.
        destroy() // 离开窗口后释放 WebView
    }


}
