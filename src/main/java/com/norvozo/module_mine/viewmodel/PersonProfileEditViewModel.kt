/*
 * Keeps the profile text from before editing and offers a confirm dialog whose right button
 * finishes the passed Activity.
 */
package com.norvozo.module_mine.viewmodel

import android.app.Activity
import android.app.Application
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.tool.common.base.BaseViewModel

class PersonProfileEditViewModel(application: Application):BaseViewModel(application) {
    var originProfileContent:String? = null

    fun showConfirmExitDialog(mActivity: Activity) {
        ConfirmDialog(mActivity).apply {
            setContent("确认退出此次编辑？")
            setBtn("取消","确认")
            // Only the right, confirming button gets an action here; the left button has none set.
            setRightClickAction {
                finishActivity(mActivity)
            }
            setCancleAble(false)
        }.show()
    }

    private fun finishActivity(mActivity: Activity) {
        mActivity.finish()
    }
}
