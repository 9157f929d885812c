/*
 * A sample-picture dialog in which setContent shows a drawable with its explanation and the close
 * icon dismisses it. Its width is computed as in CompanyExistDialog, 60dp narrower than the
 * screen.
 */
package com.norvozo.app.user.role.company

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogPicExampleBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil

/**
 * 图片示例弹窗
 */
class PicExampleDialog(context: Context) : CommonDialog(context, R.style.SampleDialog) {

    /**
     * First read happens in init, which inflates the layout and sets it as content before any
     * setContent call.
     */
    private val binding by lazy {
        DialogPicExampleBinding.inflate(layoutInflater)
            .also { setContentView(it.root) }
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    init {
        initView()
    }

    private fun initView() {
        binding.apply {
            ivClose.setOnClickListener(this@PicExampleDialog::onCloseClicked)
        }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(60f)
        }
    }

    /**
     * 设置内容
     */
    fun setContent(
        @DrawableRes resId: Int,
        explain: String
    ) {
        // Unlike CompanyExistDialog, there is no empty check, so an empty explain clears the text.
        binding.apply {
            ivPic.setImageResource(resId)
            tvExplain.text = explain
        }
    }


}
