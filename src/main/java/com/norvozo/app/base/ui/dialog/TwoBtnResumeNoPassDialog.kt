/*
 * Shows a two-button confirmation dialog with HTML body text and an agree checkbox, whose right
 * button reports the checkbox state to its callback. The binding is inflated lazily and installed
 * as the content view on first access. The init block reaches that first access through initView,
 * so both listeners are attached at construction. Each button dismisses the dialog before invoking
 * its callback. Callers supply the body and button labels through setContent.
 */
package com.norvozo.app.base.ui.dialog

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogResumeNoPassBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.optional.Action1

class TwoBtnResumeNoPassDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {
    var leftClick: Action0? = null
    var rightClick: Action1<Boolean>? = null

    private val binding by lazy {
        DialogResumeNoPassBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    init {
        initView()
    }

    /**
     * Signature matches View.OnClickListener so it can be passed as a method reference. The view
     * argument is ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun handleLeftClick(view: View) {
        dismiss()
        leftClick?.call()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleRightClick(view: View) {
        dismiss()
        // The checkbox value is read at the moment of the click, after dismiss has been requested.
        rightClick?.call(binding.cbAgree.isChecked)
    }

    private fun initView() {
        binding.tvLeft.setOnClickListener(this::handleLeftClick)
        binding.tvRight.setOnClickListener(this::handleRightClick)
    }


    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            // Subtracts 95dp, converted to pixels, from the screen width, leaving a margin on both
            // sides.
            width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(95f)
        }
    }

    fun setContent(
        content: String?, left: String? = "取消", right: String? = "确定",
    ) {
        // The two-argument Html.fromHtml exists only from API 24 (N), so older devices fall back
        // to the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvContent.text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.tvContent.text = Html.fromHtml(content)
        }
        binding.tvLeft.text = left
        binding.tvRight.text = right
    }
}
