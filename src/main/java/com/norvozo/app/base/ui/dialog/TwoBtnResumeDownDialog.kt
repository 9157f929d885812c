/*
 * Two-button dialog for downloading a resume with optional sections. setContent renders HTML
 * content and button labels. The right button dismisses the dialog and passes rightClick a
 * comma-joined list of the checked sections, plus project fields when apply has a project_id. The
 * left button only dismisses and fires leftClick.
 */
package com.norvozo.app.base.ui.dialog

import android.content.Context
import android.os.Build
import android.text.Html
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogResumeDownBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.Apply
import com.tool.common.util.optional.Action1

class TwoBtnResumeDownDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {

    private val binding by lazy {
        DialogResumeDownBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    var leftClick: Action0? = null
    var rightClick: Action1<String>? = null

    /**
     * Read only when the right button is clicked, so it must be set before then for project_id to
     * be included.
     */
    var apply: Apply? = null

    init {
        initView()
    }

    private fun initView() {
        binding.tvLeft.setOnClickListener {
            onLeftClick()
        }

        binding.tvRight.setOnClickListener {
            onRightClick()
        }
    }

    fun setContent(
        content: String?,
        left: String? = "取消",
        right: String? = "确定"
    ) {
        // From API 24 the fromHtml overload that takes flags is used with legacy mode; older
        // releases only have the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvContent.text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.tvContent.text = Html.fromHtml(content)
        }
        binding.tvLeft.text = left
        binding.tvRight.text = right
    }

    private fun onLeftClick() {
        dismiss()
        leftClick?.call()
    }

    private fun onRightClick() {
        dismiss()
        // Each part is appended with a leading comma, and the first character is stripped at the
        // end. With tags and record checked and project_id "7", this gives
        // ",tags,record,overall,project_id:7" and then "tags,record,overall,project_id:7". With
        // nothing checked and no project_id, it stays an empty string.
        var result = ""
        if (binding.cbTabs.isChecked) {
            result = "${result},tags"
        }
        if (binding.cbComment.isChecked) {
            result = "${result},comment"
        }
        if (binding.cbRecord.isChecked) {
            result = "${result},record"
        }
        if (binding.cbOthers.isChecked) {
            result = "${result},others"
        }
        if (!apply?.project_id.isNullOrEmpty()) {
            result = "${result},overall,project_id:${apply?.project_id}"
        }
        if (result.isNotEmpty()) {
            result = result.substring(1, result.length)
        }
        rightClick?.call(result)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.let {
            it.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(95f)
        }
    }
}
