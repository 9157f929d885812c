package com.norvozo.app.business.job

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.norvozo.app.business.job.entity.ApplyFeedbackInfo
import com.norvozo.app.business.job.entity.JobApplyResult
import com.tool.common.util.ObjectUtils

/**
 * Lets the user pick which of his resumes goes with the application (the default one first
 * chosen), then apply with it as the new default (1) or only this once (2).
 */
class ApplyChoiceDialog(private val context: Context) {
    private var resumes: List<ApplyFeedbackInfo> = emptyList()
    private var selected = 0
    private var callback: ObjectUtils.ValueCallback2<Int>? = null

    fun setApplyResult(result: JobApplyResult) {
        resumes = result.data?.filterNotNull() ?: emptyList()
        selected = resumes.indexOfFirst { it.def == 1 }.coerceAtLeast(0)
    }

    fun setCallback(callback: ObjectUtils.ValueCallback2<Int>?) {
        this.callback = callback
    }

    fun getSelectedInfo(): ApplyFeedbackInfo? = resumes.getOrNull(selected)

    fun show() {
        val names = resumes.map { it.title ?: it.fullname ?: "" }.toTypedArray()
        AlertDialog.Builder(context)
            .setTitle("选择投递的简历")
            .setSingleChoiceItems(names, selected) { _, which -> selected = which }
            .setPositiveButton("设为默认并投递") { _, _ -> callback?.call(1) }
            .setNeutralButton("仅本次投递") { _, _ -> callback?.call(2) }
            .show()
    }
}
