/*
 * Binds job summaries into list rows. The base adapter gets no layout id, so onCreateDefViewHolder
 * inflates the job row itself, and convert casts each holder back to BaseItemHolder.
 */
package com.norvozo.app.hall.talent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.tool.common.entity.JobSimpleInfo
import com.tool.common.util.JointUtil

class CompanyTalentJobAdapter(data: MutableList<JobSimpleInfo>?) :
    BaseQuickAdapter<JobSimpleInfo, BaseViewHolder>(-1, data) {

    fun getItemView(parent: ViewGroup, @LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(getItemView(parent, R.layout.talent_job_list_view_item))
    }


    override fun convert(holder: BaseViewHolder, item: JobSimpleInfo) {
        (holder as BaseItemHolder).setData(item)
    }

    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
        /**
         * Each child view is looked up on first bind and then reused by that holder.
         */
        private val tvName: TextView by lazy { getView<TextView>(R.id.tv_name) }
        private val tvNature: TextView by lazy { getView<TextView>(R.id.tv_nature) }
        private val tvPos: TextView by lazy { getView<TextView>(R.id.tv_pos) }

        fun setData(item: JobSimpleInfo) {
            tvName.text = item.job_name
            // The nature label is hidden when nature_cn is null or empty.
            tvNature.visibility = if (item.nature_cn.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvNature.text = item.nature_cn

            // Null or empty district names are dropped; a null district_list leaves workingPlace
            // null.
            var workingPlace =
                item.district_list?.map { it.area_cn ?: "" }?.filter { it.isNotEmpty() }
            val joint = JointUtil.joint(workingPlace, " | ")


            // The position line holds the department, then the places, skipping whichever is
            // empty. For department "Sales" and districts "A", null, "B", the parts are "Sales"
            // and the join of "A" and "B", both joined with " | ".
            val jointList = mutableListOf<String>()
            item.department_cn?.let {
                if (it.isNotEmpty()) jointList.add(it)
            }
            if (joint.isNotEmpty()) jointList.add(joint)

            tvPos.text = JointUtil.joint(jointList, " | ")
        }
    }
}
