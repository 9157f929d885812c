/*
 * Binds JobDetail entries to rows built from a view binding instead of a layout id:
 * onCreateDefViewHolder inflates each row into a BaseItemHolder, and convert casts the holder back
 * and hands it the item. The holder fills salary, name, districts, conditions, company and up to
 * six tag labels, greying the text when the job's status is 2.
 */
package com.tool.common.live

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tool.common.databinding.LiveRelateJobItemBinding
import com.tool.common.entity.JobDetail
import com.tool.common.util.JointUtil

/**
 * The layout id is -1 because onCreateDefViewHolder builds every row itself.
 */
open class LiveRelatedJobAdapter(data:MutableList<JobDetail>?): BaseQuickAdapter<JobDetail, BaseViewHolder>(-1,data) {


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val  binding = LiveRelateJobItemBinding.inflate(LayoutInflater.from(context),parent,false)
        return BaseItemHolder(binding)
    }

    /**
     * The cast holds only while onCreateDefViewHolder returns a BaseItemHolder; a subclass that
     * returns another holder type would fail here.
     */
    override fun convert(holder: BaseViewHolder, item: JobDetail) {
        (holder as BaseItemHolder).setData(item)
    }

    inner class BaseItemHolder(private val binding: LiveRelateJobItemBinding)  : BaseViewHolder(binding.root) {

        private val grayColor = Color.parseColor("#999999")
        private val redColor = Color.parseColor("#E01616")
        private val darkColor = Color.parseColor("#333333")

        /**
         * The order is fixed, so tag i always goes to label i + 1.
         */
        private val labelList by lazy {
            arrayListOf(
                binding.label1,
                binding.label2,
                binding.label3,
                binding.label4,
                binding.label5,
                binding.label6
            )
        }

        /**
         * Keeps the non-null, non-empty values in argument order; for example ("全职", null, "")
         * yields ["全职"].
         */
        private fun joinNonEmpty(vararg values: String?): List<String> {
            val list = mutableListOf<String>()
            values.forEach {
                if (!it.isNullOrEmpty()) {
                    list.add(it)
                }
            }
            return list
        }
        @SuppressLint("SetTextI18n")
        fun setData(item: JobDetail) {
            binding.ivSelect.visibility = View.GONE

            // Status 2 replaces the salary with an offline text and greys both the salary and the
            // name.
            val isOffLine = item.status == 2
            binding.tvSalary.text = if (isOffLine) "已下线" else item.wage_cn

            binding.ivUrgency.visibility = View.GONE

            binding.tvName.text = item.job_name
            // Both branches set colours because holders are recycled and would otherwise keep a
            // previous row's colour.
            if (isOffLine) {
                binding.tvSalary.setTextColor(grayColor)
                binding.tvName.setTextColor(grayColor)
            } else {
                binding.tvSalary.setTextColor(redColor)
                binding.tvName.setTextColor(darkColor)
            }

            // Districts whose area_cn is null or empty are dropped before the rest are joined with
            // a full-width comma.
            binding.tvPos.text = JointUtil.joint(item.district_list?.filter {
                !it.area_cn.isNullOrEmpty()
            }?.map {
                it.area_cn ?: ""
            }?.toMutableList(), "，")

            val infoList=joinNonEmpty(item.nature_cn,item.education_cn,item.experience_cn)
            binding.tvDepart.text = item.company_name
            binding.tvCondition.text = JointUtil.joint(infoList.toMutableList(), " | ")
            // The condition line is hidden only when nature, education and experience are all
            // empty.
            binding.tvCondition.visibility = if (infoList.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            val dataList = item.merge_job_tags_cn
            // With no tags the whole flow view is hidden, and its labels keep whatever they last
            // showed.
            if (dataList.isNullOrEmpty()) {
                binding.flowView.visibility = View.GONE
            } else {
                binding.flowView.visibility = View.VISIBLE
                // Each label gets the tag at its index, or null past the end; with 2 tags, labels
                // 3 to 6 get null, and tags beyond the sixth are not shown.
                labelList.forEachIndexed { index, labelView ->
                    labelView.setData(dataList.getOrNull(index))
                }
            }
        }

    }
}
