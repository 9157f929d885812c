/*
 * Shows a full-screen guide overlay on top of an activity and keeps at most one such dialog in its
 * field. Each showDialog call closes any dialog already showing and builds a fresh one, whose
 * close icon dismisses it.
 */
package com.norvozo.module_community.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.norvozo.module_community.R
import com.norvozo.ui_base_module.dialog.CustomFullScreenDialog
import com.norvozo.util_base_module.utils.ActivityUtils

class PublishGuideDialog {

    private var dialog: CustomFullScreenDialog? = null

    fun showDialog(activity: Activity) {

        if (!ActivityUtils.isValid(activity)) {
            return
        }
        // Closing the earlier dialog first stops repeated calls from stacking overlays.
        dismissDialog()
        //把Layout传送进去
        val inflate = View.inflate(activity, R.layout.dialog_layout_publish_guide_dialog, null)
        //创建Dialog
        dialog = CustomFullScreenDialog(activity, R.style.fullScreen_DialogStyle)

        dialog?.window

        //先实例化dialog，后面调取设置的方法
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        //将Layout添加进入
        dialog?.addContentView(inflate, params)
        val ivClose = inflate.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener {
            dismissDialog()
        }

        // Validity is checked again just before show, so an activity that stopped being valid
        // while the dialog was built gets no window.
        if (ActivityUtils.isValid(activity)) {
            dialog?.show()
        }
    }
    fun isShowing(): Boolean {
        // Returns false before the first showDialog call, while dialog is still null.
        return (dialog?.isShowing?:false)
    }
    fun dismissDialog() {
        if (isShowing()) {
            dialog?.dismiss()
        }
    }
}
