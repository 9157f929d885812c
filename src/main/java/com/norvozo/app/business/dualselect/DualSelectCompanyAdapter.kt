/*
 * Binds a list of JobDetail items into expandable job cards, where each card's action button and
 * details section depend on the logged-in user's type, the job's status and whether that job is
 * expanded. Expansion is tracked by job id in a set held by the adapter. changeSpreadState flips
 * an id in that set and asks the list to rebind the row, and convert then reads the set through
 * the holder's setData. Views are created only in onCreateDefViewHolder from one fixed layout,
 * which is why convert can cast every holder to BaseItemHolder.
 */
package com.norvozo.app.business.dualselect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.module_job.widget.JobDesWebViewForList
import com.tool.common.entity.JobDetail
import com.tool.common.user.UserDataManager

class DualSelectCompanyAdapter(data: MutableList<JobDetail>?) :
    BaseQuickAdapter<JobDetail, BaseViewHolder>(-1, data) {

    /**
     * Expansion is keyed by job id, not by position. Every job with a null id shares the
     * empty-string key, so toggling one of them toggles all of them.
     */
    private val expandedIds = hashSetOf<String>()

    fun changeSpreadState(pos: Int) {
        val item = getItem(pos)
        val id = item.id ?: ""
        if (expandedIds.contains(id)) {
            expandedIds.remove(id)
        } else {
            expandedIds.add(id)
        }
        // Adapter positions count header rows. With one header, data index 3 is refreshed at
        // adapter position 4.
        notifyItemChanged(headerLayoutCount + pos)
    }


    /**
     * The view is inflated against the parent for its layout params but not attached, because the
     * RecyclerView attaches it itself.
     */
    fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View =
        LayoutInflater.from(context).inflate(layoutResId, this, false)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(parent.getItemView(R.layout.dual_select_company_job_item))
    }

    override fun convert(holder: BaseViewHolder, item: JobDetail) {
        (holder as BaseItemHolder).setData(item)
    }

    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
        private val tvEnd by lazy {
            getView<TextView>(R.id.tv_end)
        }
        private val tvApply by lazy {
            getView<TextView>(R.id.tv_apply)
        }
        private val tvName by lazy {
            getView<TextView>(R.id.tv_name)
        }
        private val tvSalary by lazy {
            getView<TextView>(R.id.tv_salary)
        }
        private val tvNature by lazy {
            getView<TextView>(R.id.tv_nature)
        }
        private val webDuty by lazy {
            getView<JobDesWebViewForList>(R.id.tv_duty)
        }

        private val tvSpread by lazy {
            getView<TextView>(R.id.tv_spread)
        }
        private val ivArrow by lazy {
            getView<ImageView>(R.id.iv_arrow)
        }

        fun setData(item: JobDetail) {
            // Status 2 counts as ended, but that only matters for non-company users. Company users
            // always see the button, with different text.
            val ended = item.status == 2
            val userInfo = UserDataManager.getIns().getUserInfo()
            if (userInfo?.user_type == "company") {
                tvApply.visibility = View.VISIBLE
                tvEnd.visibility = View.GONE
                tvApply.text = "查看"
            } else {
                if (ended) {
                    tvApply.visibility = View.GONE
                    tvEnd.visibility = View.VISIBLE
                } else {
                    tvApply.visibility = View.VISIBLE
                    tvEnd.visibility = View.GONE

                    tvApply.text = "投递"
                }
            }

            tvName.text = item.job_name
            tvSalary.text = item.wage_cn
            tvNature.text = item.card_merge_text
            // The HTML is loaded only for expanded rows, so collapsed rows never render the
            // description.
            if (expandedIds.contains(item.id ?: "")) {
                webDuty.visibility = View.VISIBLE
                ivArrow.rotation = 180f
                tvSpread.text = "收起职位详情"
                webDuty.loadHtml(item.contents)
            } else {
                webDuty.visibility = View.GONE
                ivArrow.rotation = 0f
                tvSpread.text = "展开职位详情"
            }

        }

    }
}
