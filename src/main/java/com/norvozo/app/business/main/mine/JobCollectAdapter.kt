/*
 * Shows saved job entries in a list with a manage mode in which rows can be picked. The adapter
 * holds editMode and selectedJobs, and each BaseItemHolder reads both when it draws. A full bind
 * fills every text and the open or closed styling. A partial refresh with payload 100 or 101
 * redraws only the select marker's visibility or its selected flag. Callers change state through
 * setManageMode or toggleSelection, then ask the adapter to refresh rows.
 */
package com.norvozo.app.business.main.mine

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import java.util.HashMap

/**
 * The -1 layout id goes unused, because onCreateDefViewHolder inflates job_collect_item on its
 * own.
 */
class JobCollectAdapter(list: MutableList<JobCollectionInfo>?) :
    BaseQuickAdapter<JobCollectionInfo, BaseViewHolder>(-1, list) {

    // 编辑状态 和 选中列表
    var editMode: Boolean = false
    /**
     * Keyed by jobs_id, so two entries with the same id share one selection state.
     */
    val selectedJobs = HashMap<Int, JobCollectionInfo>()

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(inflateItemView(parent, R.layout.job_collect_item))
    }

    // 选中 或 取消选中 某条数据
    fun toggleSelection(info: JobCollectionInfo) {
        // A second toggle on the same id removes it again; nothing here redraws rows, so the
        // caller must notify the adapter, for example with payload 101.
        if (selectedJobs.containsKey(info.jobs_id)) {
            selectedJobs.remove(info.jobs_id)
        } else {
            selectedJobs[info.jobs_id] = info
        }
    }

    fun setManageMode(manage: Boolean) {
        // Only the flag changes; rows show or hide the marker after a refresh, for example with
        // payload 100.
        editMode = manage
    }

    /**
     * The cast holds because onCreateDefViewHolder only creates BaseItemHolder.
     */
    override fun convert(holder: BaseViewHolder, item: JobCollectionInfo) {
        (holder as BaseItemHolder).bind(item)
    }

    /**
     * Used for partial refreshes: texts and closed-job styling stay as they were, and payloads
     * other than 100 and 101 are ignored.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: JobCollectionInfo,
        payloads: List<Any>
    ) {
        (holder as BaseItemHolder).apply {
            // 100: 刷新编辑状态, 101: 刷新选中状态
            payloads.forEach {
                if (it == 100) {
                    updateEditVisibility()
                } else if (it == 101) {
                    updateSelectState(item)
                }
            }
        }
    }

    fun inflateItemView(parent: ViewGroup, @LayoutRes layoutResId: Int): View {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        return LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
    }

    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
        /**
         * Each view is looked up once per holder on first use and then reused.
         */
        private val tvName: TextView by lazy {
            getView<TextView>(R.id.tvName)
        }
        private val tvSalary: TextView by lazy {
            getView<TextView>(R.id.tvSalary)
        }
        private val tvCompanyNature: TextView by lazy {
            getView<TextView>(R.id.tvCompanyNature)
        }
        private val tvCompany: TextView by lazy {
            getView<TextView>(R.id.tvCompany)
        }
        private val tvPlace: TextView by lazy {
            getView<TextView>(R.id.tvPlace)
        }
        private val tvJobNature: TextView by lazy {
            getView<TextView>(R.id.tvJobNature)
        }
        private val tvEducation: TextView by lazy {
            getView<TextView>(R.id.tvEducation)
        }
        private val tvStop: TextView by lazy {
            getView<TextView>(R.id.tvStop)
        }
        private val ivSelect: View by lazy {
            getView<View>(R.id.ivSelect)
        }

        /**
         * 调整多个控件的透明度。
         *
         * 该方法接收一个透明度值和一个可变数量的View参数，然后遍历这些View参数，将它们的透明度设置为给定的值。
         * 这样可以方便地统一调整多个View的透明度，而不需要逐个设置。
         *
         * @param alpha 控件的透明度值，范围从0.0（完全透明）到1.0（完全不透明）。
         * @param views 可变数量的View参数，表示需要调整透明度的控件。
         */
        private fun setViewsAlpha(alpha: Float, vararg views: View) {
            views.forEach {
                it.alpha = alpha
            }
        }

        /**
         * 更新编辑框的可见性。
         *
         * 本方法根据adapter的编辑模式来调整控制视图（ivSelect）的可见性。
         * 当adapter处于编辑模式时，控制视图可见；否则，控制视图不可见。
         */
        fun updateEditVisibility() {
            // 根据adapter的编辑模式来调整控制视图的可见性
            ivSelect.visibility = if (this@JobCollectAdapter.editMode) View.VISIBLE else View.GONE
        }

        /**
         * 更新选择状态。
         *
         * 根据当前的选择集合来确定是否应该将当前的 JobCollectionInfo 项标记为选中。
         *
         * @param item JobCollectionInfo，当前的 JobCollectionInfo 项，用于判断它是否在选择集合中。
         */
        fun updateSelectState(item: JobCollectionInfo) {
            ivSelect.isSelected = this@JobCollectAdapter.selectedJobs.containsKey(item.jobs_id)
        }

        fun bind(item: JobCollectionInfo) {
            // Applies the current mode and selection first, so a full bind matches what the
            // payload refreshes would show.
            updateEditVisibility()
            updateSelectState(item)
            // 职位是否关闭
            if (item.status == 1) {
                tvStop.visibility = View.VISIBLE
                // INVISIBLE keeps the hidden salary's space in the layout.
                tvSalary.visibility = View.INVISIBLE
                tvCompanyNature.setTextColor(Color.parseColor("#666666"))
                tvCompanyNature.setBackgroundResource(R.drawable.bg_round_f3f3f3_4radius)
                // tvSalary and tvStop are left out of the dimming.
                setViewsAlpha(0.5f, tvName, tvCompanyNature, tvCompany, tvPlace, tvJobNature, tvEducation)
            } else {
                // Every property set for closed jobs is reset here, since a recycled holder may
                // still carry a closed row's grey styling and 0.5 alpha.
                tvStop.visibility = View.GONE
                tvSalary.visibility = View.VISIBLE
                tvCompanyNature.setTextColor(Color.parseColor("#dd0000"))
                tvCompanyNature.setBackgroundResource(R.drawable.bg_round_fdecec_2radius)
                setViewsAlpha(1f, tvName, tvCompanyNature, tvCompany, tvPlace, tvJobNature, tvEducation)
            }
            tvName.text = item.jobs_name
            tvSalary.text = item.wage_cn
            tvCompanyNature.text = item.company_nature_cn
            tvCompany.text = item.company_name
            tvPlace.text = item.district_cn
            tvJobNature.text = item.nature_cn
            tvEducation.text = item.education_cn
        }
    }
}
