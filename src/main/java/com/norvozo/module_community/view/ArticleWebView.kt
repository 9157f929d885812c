package com.norvozo.module_community.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * 展示文章正文（富文本编辑器产出的 HTML）的 WebView。
 */
class ArticleWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    init {
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
    }

    /**
     * Shows the article body; images are scaled down to the view's width. A null body shows an
     * empty page.
     */
    fun loadHtml(html: String?) {
        val page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                "<style>body{margin:0;word-wrap:break-word;}img{max-width:100%;height:auto;}</style>" +
                "</head><body>${html ?: ""}</body></html>"
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null)
    }
}
