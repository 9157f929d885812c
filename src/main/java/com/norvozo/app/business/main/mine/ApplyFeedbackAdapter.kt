package com.norvozo.app.business.main.mine

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R

/**
 * The rows of the apply-feedback list: the job, its company, the answer's state and time, and a dot
 * while the feedback is unread. A change with a payload (100, as the list sends after a row is
 * opened or all are marked read) rebinds the dot alone.
 */
class ApplyFeedbackAdapter(list: MutableList<JobApplyFeedbackInfo>?) :
    BaseQuickAdapter<JobApplyFeedbackInfo, BaseViewHolder>(R.layout.apply_feedback_item, list) {

    override fun convert(holder: BaseViewHolder, item: JobApplyFeedbackInfo) {
        holder.setText(R.id.tvName, item.jobs_name)
            .setText(R.id.tvCompany, item.company_name)
            .setText(R.id.tvStatus, item.response_status_text)
            .setText(R.id.tvTime, item.response_time_text)
        bindViewed(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: JobApplyFeedbackInfo, payloads: List<Any>) {
        bindViewed(holder, item)
    }

    private fun bindViewed(holder: BaseViewHolder, item: JobApplyFeedbackInfo) {
        holder.getView<View>(R.id.viewDot).visibility = if (item.viewed == 1) View.INVISIBLE else View.VISIBLE
    }
}
