/*
 * Shows job application records in a list, one row per record with job, nature label, progress,
 * company, time, action buttons and flags. The superclass gets layout id -1, and the adapter
 * instead inflates apply_record_item into its own BaseItemHolder, so convert can cast and hand
 * binding to the holder. Each holder finds its views once, then sets text and visibility from the
 * record's status codes.
 */
package com.norvozo.app.business.main.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R

class ApplyRecordAdapter(list: MutableList<JobApplyInfo>?) :
    BaseQuickAdapter<JobApplyInfo, BaseViewHolder>(-1, list) {


    /**
     * Every holder is built here as a BaseItemHolder, which is what makes the cast in convert
     * hold.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(parent.inflate2(R.layout.apply_record_item))
    }

    override fun convert(holder: BaseViewHolder, item: JobApplyInfo) {
        (holder as BaseItemHolder).bind(item)

    }

    /**
     * attachToRoot is false because the list attaches the row itself; the parent only supplies
     * layout params.
     */
    fun ViewGroup.inflate2(@LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(context).inflate(layoutResId, this, false)
    }

    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
        /**
         * Each lazy lookup runs on first bind and is reused when the holder is recycled.
         */
        private val tvName: TextView by lazy { getView(R.id.tvName) }
        private val tvLabel: TextView by lazy { getView(R.id.tvLabel) }
        private val tvApplyProgress: TextView by lazy { getView(R.id.tvApplyProgress) }
        private val tvCompany: TextView by lazy { getView(R.id.tvCompany) }
        private val tvTime: TextView by lazy { getView(R.id.tvTime) }
        private val btnContainer: View by lazy { getView(R.id.btnContainer) }
        private val tvResume: TextView by lazy { getView(R.id.tvResume) }
        private val tvRetry: TextView by lazy { getView(R.id.tvRetry) }
        private val tvMsg: TextView by lazy { getView(R.id.tvMsg) }
        private val tvCancelApply: TextView by lazy { getView(R.id.tvCancelApply) }
        private val tvTip: TextView by lazy { getView(R.id.tvTip) }


        fun bind(item: JobApplyInfo) {
            tvName.text = item.jobs_name
            tvLabel.text = item.nature_cn
            // back_status 2 with an apply_status other than 13 shows a fixed cancelled label,
            // while back_status 2 with apply_status 13 keeps the server text.
            if (item.back_status == 2 && item.apply_status != 13) {
                tvApplyProgress.text = "已取消"
            } else {
                tvApplyProgress.text = item.apply_status_text
            }
            tvCompany.text = item.company_name
            tvTime.text = item.apply_addtime_text
            tvMsg.visibility = if (item.notify_visible == 1) View.VISIBLE else View.GONE

            tvCancelApply.visibility = if (item.is_back == 1) View.VISIBLE else View.GONE
            // Cancelled rows hide the whole button row.
            btnContainer.visibility =
                if (item.back_status == 2 && item.apply_status != 13) View.GONE else View.VISIBLE
            // When the row is hidden, the child buttons are left untouched. Otherwise apply_status
            // 13 swaps tvResume for tvRetry.
            if (btnContainer.visibility == View.VISIBLE) {
                tvResume.visibility = if (item.apply_status == 13) View.GONE else View.VISIBLE
                tvRetry.visibility = if (item.apply_status == 13) View.VISIBLE else View.GONE
            }

            tvTip.visibility = if (item.is_tip == 1) View.VISIBLE else View.GONE

            tvName.requestLayout()
        }

    }
}
