/*
 * Shows a sample dialog for face photo uploads, styled with SampleDialog, whose only control is a
 * close view that dismisses it. Construction runs initView, which forces the lazy binding and
 * fills the second notice with two differently colored fragments. The width is the screen width
 * minus dip2px(60f).
 */
package com.norvozo.app.user.auth

import android.content.Context
import android.graphics.Color
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogUploadFacePhotoSampleBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.RichText

class UploadFacePhotoSampleDialog(context: Context) :
    CommonDialog(context, R.style.SampleDialog) {
    private val binding: DialogUploadFacePhotoSampleBinding by lazy {
        DialogUploadFacePhotoSampleBinding.inflate(layoutInflater).apply {
            // 默认内容布局
            setContentView(root)
        }
    }

    init {
        initView()
    }

    private fun onCloseClick(v: View?) {
        dismiss()
    }

    // 填充流程与数据
    private fun initView() {

        // 关闭
        binding.tvClose.setOnClickListener { v: View? -> onCloseClick(v) }

        // The label and the format description are joined with no separator, so any spacing must
        // come from the strings themselves.
        binding.tvNotice2.text = RichText.compose(
            RichText.decorate("支持格式：").color(Color.parseColor("#dd0000")).asCharsequence(),
            RichText.decorate("2M以内的jpg、jpeg、png文件").color(Color.parseColor("#666666")).asCharsequence()
        )
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.run {
            width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(60f)
        }
    }

}
