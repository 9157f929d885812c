/*
 * Displays a countdown's remaining time and total duration. Its cancel button asks for
 * confirmation before calling leftAction to cancel the countdown for all members. The owner pushes
 * each tick through setTime, which by default redraws only while the dialog is showing and
 * dismisses it once time reaches zero. resume redraws the last value even while hidden. The time
 * text is 60 below an hour and 40 from an hour up.
 */
package com.norvozo.app.business.videointerview.counttime

import android.content.Context
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.business.videointerview.offcut.ConfirmDialog
import com.norvozo.app.databinding.DialogInterviewCountdownBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.ClickUtils
import com.tool.common.util.TimeUtil

class TimeCountDownDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {

    private val binding by lazy {
        DialogInterviewCountdownBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    var leftAction: Action0? = null

    init {
        initView()
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
        binding.tvClose.setOnClickListener { dismiss() }
    }

    private fun onCancelClick(it: View) {

        if (ClickUtils.isFastDoubleClick(it)) {
            return
        }
        val comfirmDialog = ConfirmDialog(context)
        comfirmDialog.setContent("是否确认取消所有成员的倒计时？", "否", "是")
        comfirmDialog.confirmAction = Action0 {
            leftAction?.call()
        }
        comfirmDialog.show()
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(30f)
        }
    }

    /**
     * Last value given to setTime, kept so resume can redraw it.
     */
    private var remainSeconds = 0
    fun resume() {
        setTime(remainSeconds, false)
    }

    private var textSize = 0f
    private val thresholdSeconds = 3600
    fun setDuration(seconds: Int) {
        binding.tvTotal.text = TimeUtil.millisToStringShort(context, seconds * 1000L, false, false)
    }

    /**
     * Example: setTime(3700) while showing sets size 40 and redraws; setTime(0) dismisses if
     * shown; setTime(120, false) redraws even when hidden.
     */
    fun setTime(seconds: Int, checkShow:Boolean = true) {
        remainSeconds = seconds
        if(seconds <= 0) {
            if(isShowing) {
                dismiss()
            }

        } else {
            if(!checkShow || isShowing) {
                val size = if(seconds < thresholdSeconds) {
                    60f
                } else {
                    40f
                }
                // Skips resetting the size while it stays on the same side of the threshold.
                if(textSize != size) {
                    textSize = size
                    binding.tvTime.textSize = textSize
                }
                binding.tvTime.text = TimeUtil.fenToString(seconds)
            }

        }
    }
}
