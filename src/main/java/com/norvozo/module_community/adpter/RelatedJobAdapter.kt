/*
 * Shows JobDetail rows built from a view binding and keeps an optional multi-selection of them.
 * changeSelect toggles an item in selectList and refreshes only that row. The inner holder reads
 * selectMode, selectList and showDepartment from the adapter each time it binds, so changes to
 * those fields reach rows already on screen only after a refresh.
 */
package com.norvozo.module_community.adpter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.databinding.DynamicRelateJobItemBinding
import com.tool.common.entity.JobDetail
import com.tool.common.ui.JobLabelView
import com.tool.common.util.JointUtil
import com.tool.common.util.ToastUtils

open class RelatedJobAdapter(data: MutableList<JobDetail>?) :
    BaseQuickAdapter<JobDetail, BaseViewHolder>(-1, data) {

    /**
     * When false the check icon is hidden and its selected state is left as it was.
     */
    var selectMode = false
    private val maxSelectCount = 100

    /**
     * Positions with no item are ignored. Toggling is by list equality; with 100 items held, a
     * 101st add is refused with a toast and nothing changes. selectMode is not checked here.
     */
    fun changeSelect(pos: Int) {
        val item = getItemOrNull(pos) ?: return
        if (selectList.contains(item)) {
            selectList.remove(item)
            notifyItemChanged(pos)
        } else {
            if (selectList.size >= maxSelectCount) {
                ToastUtils.show("最多选择${maxSelectCount}个职位")
                return
            }
            selectList.add(item)
            notifyItemChanged(pos)
        }
    }

    /**
     * Built on first access; selectList hands out this same ArrayList, so callers read and edit
     * the live selection.
     */
    private val selectListLazy = lazy { arrayListOf<JobDetail>() }
    val selectList by selectListLazy

    var showDepartment = false

    /**
     * The constructor passes -1 as the layout id, so holders come from the binding here, and
     * convert relies on that when it casts.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(DynamicRelateJobItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun convert(holder: BaseViewHolder, item: JobDetail) {
        (holder as BaseItemHolder).setData(item)
    }


    inner class BaseItemHolder(internal val binding: DynamicRelateJobItemBinding) : BaseViewHolder(binding.root) {
        private val grayColor = Color.parseColor("#999999")
        private val redColor = Color.parseColor("#E01616")
        private val darkColor = Color.parseColor("#333333")
        private val labelViewsLazy = lazy { arrayListOf<JobLabelView>(binding.label1, binding.label2, binding.label3, binding.label4, binding.label5, binding.label6) }
        private val labelViews by labelViewsLazy

        private fun nonEmptyStrings(vararg values: String?): List<String> {
            val array = arrayListOf<String>()
            values.forEach {
                if (!it.isNullOrEmpty()) {
                    array.add(it)
                }
            }
            return array
        }

        @SuppressLint("SetTextI18n")
        fun setData(item: JobDetail) {
            val adapter = this@RelatedJobAdapter
            binding.ivSelect.visibility = if (adapter.selectMode) View.VISIBLE else View.GONE
            if (adapter.selectMode) {
                binding.ivSelect.isSelected = adapter.selectList.contains(item)
            }
            // Status 2 is the only value handled as offline.
            val isOffline = item.status == 2
            binding.tvSalary.text = if (isOffline) "已下线" else item.wage_cn
            binding.ivUrgency.visibility = View.GONE
            binding.tvName.text = item.job_name
            if (isOffline) {
                binding.tvSalary.setTextColor(grayColor)
                binding.tvName.setTextColor(grayColor)
            } else {
                binding.tvSalary.setTextColor(redColor)
                binding.tvName.setTextColor(darkColor)
            }
            // Null or empty fields are dropped first; for example, with only education and
            // experience set, the list holds two entries. The row is hidden when all three are
            // empty.
            val condition = nonEmptyStrings(item.nature_cn, item.education_cn, item.experience_cn)
            binding.tvCondition.text = JointUtil.joint(condition, " | ")
            binding.tvCondition.visibility = if (condition.isEmpty()) View.GONE else View.VISIBLE
            // When there are no tags the labels are not updated, only hidden.
            if (item.merge_job_tags_cn.isNullOrEmpty()) {
                binding.flowView.visibility = View.GONE
            } else {
                binding.flowView.visibility = View.VISIBLE
                // There are exactly six label views, so tags past the sixth are not shown and
                // slots with no tag get null.
                for (index in labelViews.indices) {
                    labelViews[index].setData(item.merge_job_tags_cn?.getOrNull(index))
                }
            }
            // Entries with a null or empty area_cn are removed before mapping, so the empty-string
            // fallback is never reached; a null district_list gives null.
            val pos = item.district_list?.filter {
                !it.area_cn.isNullOrEmpty()
            }?.map {
                it.area_cn ?: ""
            }
            binding.tvPos.text = JointUtil.joint(pos, "，")
            binding.tvDepart.text = if (adapter.showDepartment) item.department_cn else item.company_name
        }

    }

}
