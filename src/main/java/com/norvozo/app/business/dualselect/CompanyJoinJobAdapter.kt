/*
 * Shows a list of jobs, each with its name, nature text, contact avatar and name, and a formatted
 * start time, and tracks which jobs the user has picked. Picks live in one map keyed by job id,
 * which changeSelected, selectAll, setSelectedList and unSelectAll edit before asking the list to
 * rebind. Each rebind goes through convert into the holder's setData, which reads the same map to
 * set the select icon's state. isSelectAll checks the map against the current data, and
 * getSelectList hands the live map to callers.
 */
package com.norvozo.app.business.dualselect

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.app.R
import com.tool.common.entity.JobDetail
import com.tool.common.fresco.util.LoadPicUtils
import java.text.SimpleDateFormat

class CompanyJoinJobAdapter(data: MutableList<JobDetail>?) :
    BaseQuickAdapter<JobDetail, BaseViewHolder>(-1, data) {

    /**
     * Keyed by job id, so a pick survives rebinds and a repeated id keeps a single entry.
     */
    private val selectedJobs = HashMap<String, JobDetail>()

    fun getSelectList(): java.util.HashMap<String, JobDetail> = selectedJobs

    fun changeSelected(pos: Int) {
        val jobDetail = getItem(pos)
        // Toggles the pick: a picked id is removed, and an unpicked one is added with its current
        // JobDetail.
        if (selectedJobs.containsKey(jobDetail.id ?: "")) {
            selectedJobs.remove(jobDetail.id ?: "")
        } else {
            selectedJobs[jobDetail.id ?: ""] = jobDetail
        }
        notifyItemChanged(pos)
    }

    fun isSelectAll(): Boolean {
        if (itemCount == 0) return false
        // Fast exit: with 5 rows and 3 picks the answer is false without scanning. The scan below
        // is still needed because the map can hold ids that are not in the current data, for
        // example after setSelectedList.
        if (selectedJobs.size < itemCount) return false
        data.forEach {
            if (!selectedJobs.containsKey(it.id ?: "")) {
                return false
            }
        }
        return true
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The adapter is built with layout id -1, so this override supplies every row's view and
        // makes each holder a BaseItemHolder, which the cast in convert relies on.
        return BaseItemHolder(parent.getItemView(R.layout.dual_select_company_join_job))
    }

    fun selectAll() {
        data.forEach {
            selectedJobs[it.id ?: ""] = it
        }
        notifyItemRangeChanged(0, itemCount)
    }

    fun setSelectedList(list: MutableList<JobDetail>) {
        // Replaces the previous selection instead of merging into it.
        selectedJobs.clear()
        list.forEach {
            selectedJobs[it.id ?: ""] = it
        }
        notifyItemRangeChanged(0, itemCount)
    }

    fun unSelectAll() {
        selectedJobs.clear()
        notifyItemRangeChanged(0, itemCount)
    }

    override fun convert(holder: BaseViewHolder, item: JobDetail) {
        (holder as BaseItemHolder).setData(item)
    }


    /**
     * Inner so that setData can read the adapter's selection map.
     */
    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
        /**
         * Each view is looked up once, on first use, and reused on later binds.
         */
        private val tvNameLazy by lazy {
            getView<TextView>(R.id.tv_name)
        }

        private val tvNatureLazy by lazy {
            getView<TextView>(R.id.tv_nature)
        }

        private val ivHeadLazy by lazy {
            getView<SimpleDraweeView>(R.id.iv_head)
        }

        private val tvContactLazy by lazy {
            getView<TextView>(R.id.tv_contact)
        }

        private val tvTimeLazy by lazy {
            getView<TextView>(R.id.tv_time)
        }

        private val ivSelectLazy by lazy {
            getView<ImageView>(R.id.iv_select)
        }

        @SuppressLint("SimpleDateFormat")
        private fun formatTime(time: String?): String {
            // Turns a "yyyy-MM-dd HH:mm:ss" string into "MM.dd HH:mm". Null input, unparseable
            // input or a null parse result all give an empty string.
            if (time == null) return ""
            try {
                val sdfInput = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val dateOutput = SimpleDateFormat("MM.dd HH:mm")
                val date = sdfInput.parse(time)
                return date?.let {
                    dateOutput.format(it)
                } ?: ""
            } catch (e: Exception) {
                return ""
            }
        }

        private fun getIvHead(): SimpleDraweeView {
            return ivHeadLazy
        }

        private fun getIvSelect(): ImageView {
            return ivSelectLazy
        }

        private fun getTvContact(): TextView {
            return tvContactLazy
        }

        private fun getTvName(): TextView {
            return tvNameLazy
        }

        private fun getTvNature(): TextView {
            return tvNatureLazy
        }

        private fun getTvTime(): TextView {
            return tvTimeLazy
        }

        @SuppressLint("SetTextI18n")
        fun setData(item: JobDetail) {
            getTvName().text = item.job_name
            getTvNature().text = item.card_merge_text
            LoadPicUtils.loadPortraitWithDp(getIvHead(), item.contact_user_avatars, 30f, 30f)
            getTvContact().text = item.contact_user_name
            // An empty formatted time leaves only the fixed prefix.
            getTvTime().text = "发布于" + formatTime(item.start_time)
            // Recomputed on every bind, so a change to the map shows once that row is notified.
            getIvSelect().isSelected = getSelectList().containsKey(item.id ?: "")
        }
    }
}
