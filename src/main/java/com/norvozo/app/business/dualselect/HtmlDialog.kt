package com.norvozo.app.business.dualselect

import android.content.Context
import android.view.Gravity
import com.norvozo.app.R
import com.norvozo.app.databinding.HtmlDialogBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import org.jsoup.Jsoup

/**
 * Bottom sheet of the dual-select page that shows one of its html texts (the application guide,
 * the school's introduction) under a title; the close button dismisses it.
 */
class HtmlDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {

    private val binding = HtmlDialogBinding.inflate(layoutInflater).apply {
        setContentView(root)
        ivClose.setOnClickListener { dismiss() }
    }

    /**
     * Shows [content] under [title]; [name] (the dual-select event's name) stands in for an empty
     * title. Pictures are scaled to the dialog's width.
     */
    fun setContent(title: String?, content: String?, name: String?) {
        binding.tvTitle.text = if (title.isNullOrEmpty()) name else title
        val doc = Jsoup.parse(content ?: "")
        for (element in doc.getElementsByTag("img")) {
            element.attr("width", "100%").attr("height", "auto")
        }
        binding.webView.loadDataWithBaseURL(null, doc.toString(), "text/html", "utf-8", null)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes = window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            height = DisplayUtil.getScreenHeight() * 2 / 3
        }
    }
}
