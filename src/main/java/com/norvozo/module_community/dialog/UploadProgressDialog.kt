/*
 * Shows a full-screen upload progress dialog that the user can't cancel, and updates it as the
 * upload advances. showDialog dismisses any earlier dialog and builds a new one. It keeps
 * references to the text and bar views, which uploadProgress then changes in place. progress is a
 * fraction scaled by 100 for the bar.
 */
package com.norvozo.module_community.dialog

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.norvozo.module_community.R
import com.norvozo.ui_base_module.dialog.CustomFullScreenDialog
import com.norvozo.ui_base_module.view.progress.RadiusProgressView
import com.norvozo.util_base_module.utils.ActivityUtils

/**
 * @Title：上传进度条
 */

 class UploadProgressDialog {

    private var progressDialog: CustomFullScreenDialog? = null
    private var progressDescView: TextView? = null
    private var progressView: RadiusProgressView? = null

    /**
     * 关闭进度对话框
     */
    fun dismissDialog() {
        // isShowing already returns false for a null dialog, so the null check here only supports
        // the non-null assertion.
        if (isShowing && progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * 是否展示
     */
    val isShowing: Boolean
        get() = if (progressDialog == null) {
            false
        } else progressDialog!!.isShowing

    /**
     * 显示进度对话框
     * @param activity
     * @param progress
     * @param showProgress
     */
    fun showDialog(activity: Activity, progress: Float, showProgress: String) {
        // Returns without touching any field when ActivityUtils rejects the activity, so the
        // previous dialog stays up.
        if (!ActivityUtils.isValid(activity)) return
        // Closes the old dialog first so only one stays on screen. The fields below are then
        // pointed at the new views.
        dismissDialog()
        val contentView: View = View.inflate(activity, R.layout.dialog_layout_upload_progress_dialog, null)
        progressDialog = CustomFullScreenDialog(activity, R.style.fullScreen_DialogStyle)
        progressDialog!!.setCanceledOnTouchOutside(false)
        progressDialog!!.setCancelable(false)
        progressDialog!!.addContentView(contentView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        progressDescView = contentView.findViewById(R.id.tv_progress_desc)
        progressDescView?.text = "正在上传中，请勿离开...$showProgress"
        progressView = contentView.findViewById(R.id.progressView)
        // toInt truncates: 0.375 becomes 37.
        progressView?.progress=(progress*100).toInt()
        // The activity is checked again right before show.
        if (ActivityUtils.isValid(activity)) {
            progressDialog!!.show()
        }
    }

    /**
     * Has no effect until showDialog has set the views. A null showProgress leaves only the fixed
     * prefix.
     */
    fun uploadProgress(progress: Float, showProgress: String?) {
        progressDescView?.text = "正在上传中，请勿离开...${showProgress.orEmpty()}"
        progressView?.progress=(progress*100).toInt()
    }

}
