/*
 * Shows a bottom menu of actions for a long-pressed image: download, identify QR code and
 * favorite, plus a cancel row. The init block has to set the layout, then look up the views, then
 * bind the listeners. Each action row reports its OPERATION_TYPE constant to clickOperationAction
 * and then dismisses. setData decides whether the download and QR rows are shown.
 */
package com.tool.common.ui.dialog

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.zxing.Result
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.R
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.util.optional.Action1

/**
 *  描述 : 图片长按对应的弹出框
 */
class ImageLongPressDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {

    /**
     * These are the only values passed to clickOperationAction, one for each action row.
     */
    companion object {
        const val OPERATION_TYPE_DOWNLOAD = 1               //下载图片
        const val OPERATION_TYPE_IDENTIFY_QR_CODE = 2       //识别二维码
        const val OPERATION_TYPE_FAVORITE = 3               //收藏
    }

    var clickOperationAction: Action1<Int>? = null
    private lateinit var downloadLayout: ConstraintLayout
    private lateinit var identifyQrCodeLayout: ConstraintLayout
    private lateinit var favoriteLayout: ConstraintLayout
    private lateinit var cancelView: TextView
    init {
        // initView looks views up in this layout, and bindClickListeners reads the lateinit fields
        // that initView assigns. Reordering these calls would throw when an uninitialised lateinit
        // field is read.
        setContentView(R.layout.common_dialog_image_long_press)
        initView()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        downloadLayout.setOnClickListener {
            clickOperationAction?.call(OPERATION_TYPE_DOWNLOAD)
            dismiss()
        }

        favoriteLayout.setOnClickListener {
            clickOperationAction?.call(OPERATION_TYPE_FAVORITE)
            dismiss()
        }

        identifyQrCodeLayout.setOnClickListener {
            clickOperationAction?.call(OPERATION_TYPE_IDENTIFY_QR_CODE)
            dismiss()
        }

        // Cancel dismisses without any callback, so there is no operation code for it.
        cancelView.setOnClickListener { dismiss() }
    }

    private fun initView() {
        downloadLayout = findViewById(R.id.cl_download)
        favoriteLayout = findViewById(R.id.cl_favorite)
        identifyQrCodeLayout = findViewById(R.id.cl_identify_qr_code)
        cancelView = findViewById(R.id.tv_cancel)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            // The width is set to DisplayUtil.screenWidth pixels rather than MATCH_PARENT.
            width = DisplayUtil.screenWidth
            gravity = Gravity.BOTTOM
        }
    }


    /**
     * Only the nullness of result is checked, so any non-null result shows the QR row and its
     * content is not read here. The favorite row is never hidden by this method.
     */
    fun setData(enableSaveImg: Boolean, result: Result?) {
        if (enableSaveImg) {
            downloadLayout.visible()
        } else {
            downloadLayout.gone()
        }
        if (result != null) {
            identifyQrCodeLayout.visible()
        } else {
            identifyQrCodeLayout.gone()
        }
    }

}
