/*
 * Shows a full-screen, centred ad dialog with an image loaded from adsImageUrl. Tapping the image
 * opens jumpUrl through SchemeUtils and closes the dialog, while the close icon only dismisses it.
 */
package com.norvozo.app.hall.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.norvozo.app.R
import com.norvozo.app.databinding.HomeAdsDialogBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.SchemeUtils

/**
 * 首页广告弹框
 */
class HomeAdsDialog(context: Context,
                    val adsImageUrl:String,
                    val jumpUrl:String?
) : CommonDialog(context ,R.style.NoAnimDialog) {

    private val binding:HomeAdsDialogBinding by lazy {
        HomeAdsDialogBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * 是否可以点击空白处关闭，默认开启
     */
    var dismissWhenTouchOutside = true

    init {
        // Replaced by the binding root once initView first touches binding.
        setContentView(R.layout.home_ads_dialog)
        initView()
        bindListeners()
    }

    private fun bindListeners(){
        binding.ivClose.setOnClickListener { view->
            handleCloseClick(view)
        }
        binding.sdvPic.setOnClickListener { view->
            handleJumpClick(view)
        }
    }

    private fun handleCloseClick(view: View) {
        dismiss()
    }

    private fun handleJumpClick(view: View) {
        // If jumpUrl is null or empty, the tap is ignored and the dialog stays open.
        if (TextUtils.isEmpty(jumpUrl)) return
        SchemeUtils.openPage(jumpUrl,context)
        dismiss()
    }

    private fun initView(){
        // The image width is 77% of the screen width, truncated: a 1080px screen gives 831.6, so
        // 831px.
        binding.sdvPic.layoutParams.width = (DisplayUtil.getScreenWidth() * 0.77f).toInt()
        binding.sdvPic.setImageURI(adsImageUrl)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        // Read only when this method runs, so later changes to dismissWhenTouchOutside do not take
        // effect on their own.
        setCanceledOnTouchOutside(dismissWhenTouchOutside)
        setCancelable(true)
        window?.run {
            attributes?.run {
                width = DisplayUtil.getScreenWidth()
                height = DisplayUtil.getScreenHeight()
                gravity = Gravity.CENTER
            }
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }
}
