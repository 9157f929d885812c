package com.norvozo.app.business.job

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.tool.common.util.ObjectUtils

/**
 * Shows the server's warning about an application and asks whether to apply all the same.
 */
class ApplyTipDialog(private val context: Context) {
    private var message: String? = null
    private var onConfirm: ObjectUtils.Callback? = null

    fun setMessage(message: String?) {
        this.message = message
    }

    fun setOnConfirm(callback: ObjectUtils.Callback?) {
        onConfirm = callback
    }

    fun show() {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setNegativeButton("取消", null)
            .setPositiveButton("继续投递") { _, _ -> onConfirm?.call() }
            .show()
    }
}
