/*
 * Shows an image long-press dialog and routes the option picked in it to one of three
 * caller-supplied actions. showLongPressDialog builds a fresh ImageLongPressDialog, wires its
 * click callback to handleClickOperation, hands it the save flag and the scan result, shows it,
 * and then stores it in imageLongPressDialog, so that field holds the most recent dialog.
 */
package com.tool.common.ui.imagepreview

import android.app.Activity
import com.google.zxing.Result
import com.norvozo.util_base_module.func.Action0
import com.tool.common.ui.dialog.ImageLongPressDialog

class PreviewImagePreviewPresenter {

    //长按弹框
    var imageLongPressDialog: ImageLongPressDialog? = null

    /**
     * Null or unknown positions, and null actions, fall through without doing anything.
     */
    private fun handleClickOperation(
        downloadAction: Action0?,
        identifyQrCodeAction: Action0?,
        favoriteAction: Action0?,
        position: Int?
    ) {
        // 1: download, 2: identify QR code, 3: favorite
        when (position) {
            1 -> downloadAction?.call()
            2 -> identifyQrCodeAction?.call()
            3 -> favoriteAction?.call()
            else -> {}
        }
    }

    fun showLongPressDialog(
        mActivity: Activity,
        enableSaveImg: Boolean,
        result: Result?,
        downloadAction: Action0?,
        identifyQrCodeAction: Action0?,
        favoriteAction: Action0?
    ) {
        val imageLongPressDialog = ImageLongPressDialog(mActivity)
        imageLongPressDialog.clickOperationAction = com.tool.common.util.optional.Action1 { integer: Int? ->
            handleClickOperation(
                downloadAction, identifyQrCodeAction,
                favoriteAction, integer
            )
        }
        imageLongPressDialog.setData(enableSaveImg, result)
        imageLongPressDialog.show()
        this.imageLongPressDialog = imageLongPressDialog
    }
}
