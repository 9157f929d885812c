/*
 * Hosts two alternative second-step views, step2 and step2Simple, and shows one at a time.
 * setWorkStatus chooses which view to show by checking whether the user's
 * simple_flow_identity_code contains the status value. Fill data, hint hiding and the status are
 * forwarded to both views, but only step2 receives the next action.
 */
package com.norvozo.app.user.role

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.norvozo.app.databinding.JobhunterPerfectItem2ContainerBinding
import com.norvozo.app.user.entity.BaseData
import com.tool.common.dict.entity.DictModel
import com.tool.common.user.UserDataManager
import com.tool.common.util.optional.Action2

class JobHunterPerfectStep2Container : PerfectStepBaseView {
    private val binding = JobhunterPerfectItem2ContainerBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context) {
        // step2 stays visible by default until setWorkStatus picks a view.
        binding.step2.visibility = View.VISIBLE
        binding.step2Simple.visibility = View.GONE
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.step2.visibility = View.VISIBLE
        binding.step2Simple.visibility = View.GONE
    }

    fun hideCheckHint() {
        binding.step2.hideCheckHint()
        binding.step2Simple.hideCheckHint()
    }

    fun setAction(action: Action2<Int, String>?) {
        // Only the full step2 gets the action; step2Simple is given none here.
        binding.step2.nextAction = action
    }

    override fun setFillData(base: BaseData?) {
        binding.step2.setFillData(base)
        binding.step2Simple.setFillData(base)
    }

    fun setWorkStatus(workStatus: DictModel?) {
        // With no status passed, the user's stored job_status becomes the value.
        val safeWorkStatus = workStatus ?: DictModel().also {
            it.value = UserDataManager.ins.userInfo?.job_status
        }
        // Missing user info or a missing code yields false, which keeps the full step2 shown.
        val isSimpleFlow = UserDataManager.ins.userInfo?.simple_flow_identity_code?.contains(safeWorkStatus.value) == true
        if (isSimpleFlow) {
            binding.step2.visibility = View.GONE
            binding.step2Simple.visibility = View.VISIBLE
        } else {
            binding.step2Simple.visibility = View.GONE
            binding.step2.visibility = View.VISIBLE
        }
        // Both views receive the status even though only one is visible.
        binding.step2.setWorkStatus(safeWorkStatus)
        binding.step2Simple.setWorkStatus(safeWorkStatus)
    }
}
