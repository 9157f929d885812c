/*
 * Shows an upload sample dialog with a close control and a two-part notice whose label is drawn in
 * red and whose body is drawn in grey. The view binding is inflated lazily and set as the content
 * view on first access, which happens when init calls initView.
 */
package com.norvozo.app.user.auth

import android.content.Context
import android.graphics.Color
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogUploadSampleBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.RichText

class UploadSampleDialog(context: Context) : CommonDialog(context, R.style.SampleDialog) {

    private val binding by lazy {
        DialogUploadSampleBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    init {
        initView()
    }

    private fun dismissDialog(view: View) {
        dismiss()
    }

    private fun initView() {
        binding.tvClose.setOnClickListener { dismissDialog(it) }
        binding.tvNotice.text = RichText.compose(
            RichText.decorate("注意事项：").color(Color.parseColor("#dd0000")).asCharsequence(),
            RichText.decorate("图片文字清晰、不能裁剪、无遮挡、身份证日期在有效期内。").color(Color.parseColor("#666666")).asCharsequence(),
        )
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            // For example, a 1080px-wide screen where 60dp converts to 180px gives a 900px-wide
            // dialog.
            width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(60f)
        }
    }
}
