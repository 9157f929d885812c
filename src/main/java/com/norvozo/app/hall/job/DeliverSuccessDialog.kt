/*
 * Shows an image and an optional message, both read from LauncherManager.ins.launchModel while
 * init runs. Tapping the image opens apply_success_img_click_url through SchemeUtils, a long press
 * passes the image to ImageHandleHelper, and the close icon dismisses the dialog. All content is
 * set once during construction, so later changes to the launch model do not reach a dialog that
 * already exists.
 */
package com.norvozo.app.hall.job

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogDeliverSuccessBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.image.ImageHandleHelper
import com.tool.common.manager.LauncherManager
import com.tool.common.util.SchemeUtils

class DeliverSuccessDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {

    private val binding by lazy {
        DialogDeliverSuccessBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * This is null when the context is not an Activity. In that case the long press does nothing,
     * yet it still consumes the event.
     */
    private val imageHandleHelper by lazy {
        (context as? Activity)?.run {
            ImageHandleHelper(this)
        }
    }

    init {
        initView()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onPicClick(v: View) {
        SchemeUtils.openPage(LauncherManager.ins.launchModel?.apply_success_img_click_url, context)
    }

    private fun onPicLongClick(v: View): Boolean {
        imageHandleHelper?.imageLongPress(
            LauncherManager.ins.launchModel?.apply_success_img,
            "图片",
            "other"
        )
        return true
    }

    private fun initView() {
        binding.ivPic.setImageURI(LauncherManager.ins.launchModel?.apply_success_img)
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        // An empty or missing message hides tv3 completely instead of showing blank text.
        if (TextUtils.isEmpty(LauncherManager.ins.launchModel?.apply_success_msg)) {
            binding.tv3.gone()
        } else {
            binding.tv3.visible()
            binding.tv3.text = LauncherManager.ins.launchModel?.apply_success_msg
        }
        binding.ivPic.setOnClickListener {
            onPicClick(
                it
            )
        }
        binding.ivPic.setOnLongClickListener { onPicLongClick(it) }
    }


    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.run {
            width = DisplayUtil.dip2px(300F)
        }
    }


}
