/*
 * Shows a full-screen dialog with a title and a QR code that encodes detailUrl, with an app logo
 * in its centre. The code image is generated only after the image view has been laid out. The save
 * button captures the content area into the gallery, swapping its background for the capture.
 */
package com.norvozo.app.hall.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.norvozo.app.R
import com.norvozo.app.databinding.DualErCodeDialogBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.BitmapUtil
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.QRCodeUtil
import com.tool.common.util.ViewUtils

/**
 * 双二维码弹窗
 */
class DualErCodeDialog(context: Context,
                       val title:String?,
                       val detailUrl:String?,
) : CommonDialog(context ,R.style.NoAnimDialog) {

    private val binding:DualErCodeDialogBinding by lazy {
        DualErCodeDialogBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * 是否可以点击空白处关闭，默认开启
     */
    var dismissWhenTouchOutside = true

    init {
        // The first binding access in initView calls setContentView again with the binding root,
        // so the views on screen, and the ones that get listeners, are the binding's.
        setContentView(R.layout.dual_er_code_dialog)
        initView()
        bindListeners()
    }

    private fun bindListeners(){
        binding.ivClose.setOnClickListener { view->
            handleCloseClick(view)
        }
        binding.clSave.setOnClickListener { view->
            handleSaveClick(view)
        }
    }

    private fun handleCloseClick(view: View) {
        dismiss()
    }

    private fun handleSaveClick(view: View) {
        // The background is swapped only for the capture, and the other drawable is put back as
        // soon as saveViewToGallery returns.
        binding.clContent.setBackgroundResource(R.drawable.bg_color_e6f2ff_ffffff)
        ViewUtils.saveViewToGallery(binding.clContent, "已保存至相册")
        binding.clContent.setBackgroundResource(R.drawable.bg_color_e6f2ff_ffffff_corner_8)
    }

    private fun initView(){
        binding.tvTitle.text = title
        // Posted so that it runs after layout, when ivQrCode has a non-zero width; the code image
        // is sized from that width.
        binding.ivQrCode.post(this::showQrCode)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        // dismissWhenTouchOutside is read only when this method runs, so changing it later has no
        // effect unless the method runs again.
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

    private fun showQrCode(){

        val centerBitmap = BitmapUtil.decodeResource(context, R.mipmap.app_small_qr_code_center_icon)

        binding.ivQrCode.setImageBitmap(
            QRCodeUtil.createQRCodeWithLogo(
                detailUrl,
                binding.ivQrCode.width,
                centerBitmap
            )
        )
    }
}
