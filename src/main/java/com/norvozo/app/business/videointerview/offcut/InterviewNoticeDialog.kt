/*
 * Shows interview notice text as HTML in a dialog with no animation, anchored near the top of the
 * screen. The close icon dismisses it. setContent renders the HTML into the text view and loads
 * any remote images into that same view.
 */
package com.norvozo.app.business.videointerview.offcut

import android.content.Context
import android.view.Gravity
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogInterviewNoticeBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

class InterviewNoticeDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {
    private val binding: DialogInterviewNoticeBinding by lazy {
        DialogInterviewNoticeBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    init {
        initView()
    }

    private fun initView() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(30f)
            // The height is the screen height minus 100dp; with y at 75dp from the top, 25dp of
            // screen remain below the dialog.
            height = DisplayUtil.getScreenHeight() - DisplayUtil.dip2px(100f)
            // With TOP gravity, y counts down from the top edge instead of from the centre.
            gravity = Gravity.TOP
            y = DisplayUtil.dip2px(75f)
        }
    }

    fun setContent(content: String) {
        // setContent creates a new getter bound to tvContent on each call; it fetches img sources
        // over HTTP and is asked to compress the downloaded images.
        val imgGetter = HtmlHttpImageGetter(binding.tvContent)
        imgGetter.enableCompressImage(true)
        binding.tvContent.setHtml(content, imgGetter)
    }
}
