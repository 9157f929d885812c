/*
 * Shows a full-width bottom sheet with two actions and a cancel button. Tapping an action reports
 * OPERATION_TYPE_NOTE or OPERATION_TYPE_CANCEL_FOLLOW to clickOperationAction and then closes the
 * dialog. Cancel closes the dialog without reporting anything.
 */
package com.norvozo.module_mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvozo.module_mine.R
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.optional.Action1

class FollowMoreDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {
    companion object {

        const val OPERATION_TYPE_NOTE = 1
        const val OPERATION_TYPE_CANCEL_FOLLOW = 2

        private fun onNoteClick(dialog: FollowMoreDialog, view: View) {
            dialog.clickOperationAction?.call(OPERATION_TYPE_NOTE)
            dialog.dismiss()
        }

        private fun onCancelFollowClick(dialog: FollowMoreDialog, view: View) {
            dialog.clickOperationAction?.call(OPERATION_TYPE_CANCEL_FOLLOW)
            dialog.dismiss()
        }


        private fun onCancelClick(dialog: FollowMoreDialog, view: View) {
            dialog.dismiss()
        }
    }

    private lateinit var clNote: ConstraintLayout
    private lateinit var clCancelFollow: ConstraintLayout
    private lateinit var tvCancel: TextView

    /**
     * If this is left null, tapping either action still closes the dialog. The receiver decides
     * what each code means.
     */
    var clickOperationAction: Action1<Int>? = null

    init {
        // Order matters here. The layout must be set before initView looks up the views, and
        // initView must assign the lateinit fields before bindListeners reads them, or an
        // uninitialized-property error is thrown.
        setContentView(R.layout.dialog_follow_more)
        initView()
        bindListeners()
    }

    private fun bindListeners() {
        clNote.setOnClickListener { onNoteClick(this, it) }
        clCancelFollow.setOnClickListener { onCancelFollowClick(this, it) }
        tvCancel.setOnClickListener { onCancelClick(this, it) }
    }

    private fun initView() {
        clNote = findViewById<ConstraintLayout>(R.id.cl_note)
        clCancelFollow = findViewById<ConstraintLayout>(R.id.cl_cancel_follow)
        tvCancel = findViewById<TextView>(R.id.tv_cancel)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        // Only width and gravity change here, so the height stays whatever the base class and the
        // layout produce.
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            gravity = Gravity.BOTTOM
        }
    }
}
