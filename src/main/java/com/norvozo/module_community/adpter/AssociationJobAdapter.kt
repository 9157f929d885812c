/*
 * Binds job entries into list rows that show a selection marker, the salary or an offline state,
 * condition text, up to six tags, joined district names and a department or company line.
 * Selection state is a list of job ids held by reference: changeSelect and executeSelectAll edit
 * it in place and refresh rows, and convert reads it while binding. Nothing can be selected until
 * setAllSelectList has been given a non-null list, because both editing methods do nothing to a
 * null list.
 */
package com.norvozo.module_community.adpter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.util_base_module.utils.LList
import com.tool.common.entity.JobDetail
import com.tool.common.ui.JobLabelView
import com.tool.common.util.JointUtil

class AssociationJobAdapter : BaseQuickAdapter<JobDetail, BaseViewHolder>(R.layout.item_association_job) {
    // 2: show the company name instead of the department
    var jumpFromSource: Int? = 1


    /**
     * The list passed to setAllSelectList is the one mutated here, so the caller sees every toggle
     * without copying back.
     */
    private var allSelectList: ArrayList<String>? = null

    fun getAllSelectList(): ArrayList<String>? {
        return allSelectList
    }

    fun setAllSelectList(list: ArrayList<String>?) {
        allSelectList = list
    }

    /**
     * 改变选择状态
     */
    fun changeSelect(pos: Int) {
        // With no list set, toggling is a no-op.
        allSelectList?:return
        val item = getItemOrNull(pos) ?: return
        val id = item.job_id
        // Entries without a job_id can never be selected.
        if (TextUtils.isEmpty(id)) {
            return
        }
        // Toggles membership: if "7" is present it is removed, otherwise added, and only row pos
        // is rebound.
        if (allSelectList!!.contains(id)) {
            allSelectList!!.remove(id)
            notifyItemChanged(pos)
        } else {
            allSelectList!!.add(id!!)
            notifyItemChanged(pos)
        }
    }

    /**
     * 全选/全不选
     */
    fun executeSelectAll(isSelect: Boolean) {
        if (LList.getCount(data) == 0) {
            return
        }
        for (item in data) {
            val id = item.job_id
            if (id.isNullOrEmpty()) {
                continue
            }
            // A null list skips every item, but notifyDataSetChanged below still runs.
            val selectList = allSelectList?:continue
            if (isSelect) {
                // The contains check keeps the id list free of duplicates when select-all is
                // repeated.
                if (!selectList.contains(id)) {
                    selectList.add(id)
                }
            }else{
                if (selectList.contains(id)) {
                    selectList.remove(id)
                }
            }
        }
        // A full refresh is used because any number of rows may have changed.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: JobDetail) {
        val ivSelectView by lazy { holder.getView<View>(R.id.ivSelect) }
        val tvNameView by lazy { holder.getView<TextView>(R.id.tvName) }
        val tvSalaryView by lazy { holder.getView<TextView>(R.id.tvSalary) }
        val tvConditionView by lazy { holder.getView<TextView>(R.id.tvCondition) }
        val tvPosView by lazy { holder.getView<TextView>(R.id.tvPos) }
        val tvDepartmentView by lazy { holder.getView<TextView>(R.id.tv_department) }
        val flowView by lazy { holder.getView<View>(R.id.flowView) }
        val label1View by lazy { holder.getView<JobLabelView>(R.id.label1) }
        val label2View by lazy { holder.getView<JobLabelView>(R.id.label2) }
        val label3View by lazy { holder.getView<JobLabelView>(R.id.label3) }
        val label4View by lazy { holder.getView<JobLabelView>(R.id.label4) }
        val label5View by lazy { holder.getView<JobLabelView>(R.id.label5) }
        val label6View by lazy { holder.getView<JobLabelView>(R.id.label6) }
        val labels = arrayListOf(
            label1View, label2View, label3View, label4View, label5View, label6View
        )

        // Rows show as unselected when no list has been set.
        ivSelectView.isSelected = allSelectList?.contains(item.job_id)?:false

        // Status 2 replaces the salary with an offline label and greys both salary and name; any
        // other status uses the normal colours.
        val isOffline = item.status == 2
        tvSalaryView.text = if (isOffline) "已下线" else item.wage_cn
        if (isOffline) {
            tvSalaryView.setTextColor(ContextCompat.getColor(context, R.color.color_FF999999))
            tvNameView.setTextColor(ContextCompat.getColor(context, R.color.color_FF999999))
        } else {
            tvSalaryView.setTextColor(ContextCompat.getColor(context, R.color.color_FFE01616))
            tvNameView.setTextColor(ContextCompat.getColor(context, R.color.color_FF333333))
        }
        tvNameView.text = item.job_name
        tvConditionView.apply {
            text = item.merge_text
            visibility = if (TextUtils.isEmpty(item.merge_text)) View.GONE else View.VISIBLE
        }

        val labs = item.merge_job_tags_cn
        if (labs.isNullOrEmpty()) {
            flowView.visibility = View.GONE
        } else {
            flowView.visibility = View.VISIBLE
            // Each of the six label views takes the tag at its index, so with two tags, labels
            // three to six receive null.
            for ((index, label) in labels.withIndex()) {
                label.setData(labs.getOrNull(index))
            }
        }

        // Districts with an empty area_cn are dropped before joining, so no empty segments appear
        // between the full-width commas.
        val districts = item.district_list?.filter { it ->
            it.area_cn.isNullOrEmpty().not()
        }?.map { it.area_cn ?: "" }
        val pos = JointUtil.joint(
            districts, "，"
        )
        tvPosView.text = pos

        if (jumpFromSource != 2) {
            tvDepartmentView.text =
                if (TextUtils.isEmpty(item.department_cn)) item.company_name else item.department_cn
        } else {
            tvDepartmentView.text = item.company_name
        }
    }

    private fun filterNotEmpty(vararg values: String?): List<String> {
        val list = arrayListOf<String>()
        for (s in values) {
            if (s.isNullOrEmpty()) {
                continue
            }
            list.add(s!!)
        }
        return list
    }

}
