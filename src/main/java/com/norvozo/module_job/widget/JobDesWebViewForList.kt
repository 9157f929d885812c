/*
 * Non-interactive variant of the job description view, for list items. loadHtml strips scripts and
 * inline handlers from the HTML, stretches each image to full width and loads it. There is no
 * click bridge, no long-press handling and no destroy on detach. The editor's input is disabled at
 * construction.
 */
package com.norvozo.module_job.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings

import jp.wasabeef.richeditor.RichEditor

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class JobDesWebViewForList : RichEditor {

    constructor(context: Context) : super(context) {
        initSettings()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initSettings()
    }

    /**
     * 调整 HTML 中的图片宽高
     * @param htmlText 原始
     */
    private fun fixImageSizes(htmlText: String): String {
        // Jsoup wraps fragments in a full document, so the returned string includes html, head and
        // body elements.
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
        // Any attribute whose name begins with on, or whose value begins with javascript: after
        // whitespace and control characters are stripped, is removed.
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
    }


    /**
     * 加载 HTML
     */
    fun loadHtml(html: String?) {
        // Null is treated as empty text, which still yields an empty document skeleton.
        setHtml(fixImageSizes(html ?: ""))
    }


}
