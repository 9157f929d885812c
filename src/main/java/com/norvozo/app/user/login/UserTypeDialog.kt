/*
 * A dialog that back and outside taps can't close: each of its two buttons dismisses it and then
 * hands its number to the listener set through setOnSelectListener.
 */
package com.norvozo.app.user.login

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.norvozo.app.R
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.optional.Action1

/**
 * Asked once a job seeker's intention is saved: go on to perfect the resume (the listener gets 1)
 * or straight to the hall (0).
 */
class UserTypeDialog(activity: Activity) : CommonDialog(activity, R.style.NoAnimDialog) {
    private var selectListener: Action1<Int>? = null

    init {
        setContentView(R.layout.dialog_user_type)
        setCancelable(false)
        findViewById<TextView>(R.id.tv_perfect_resume).setOnClickListener { select(1) }
        findViewById<TextView>(R.id.tv_go_hall).setOnClickListener { select(0) }
    }

    fun setOnSelectListener(listener: Action1<Int>?) {
        selectListener = listener
    }

    /**
     * Dismisses first, then calls the listener; with no listener set, a tap only closes the
     * dialog.
     */
    private fun select(choice: Int) {
        dismiss()
        selectListener?.call(choice)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        // The width is the screen's width less 95dp.
        window?.attributes?.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(95f)
    }
}
