/*
 * Binds subscribed-job entries to rows built with view binding instead of a layout id.
 * onCreateDefViewHolder makes every row a BaseItemHolder, and convert casts each holder back to
 * that type before filling it in, so changing one override means changing the other.
 */
package com.norvozo.app.hall.job.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.databinding.JobTabSubscribeViewItemBinding
import com.tool.common.entity.JobSubscribeDetail

/**
 * 订阅职位列表适配器
 */
open class JobSubscribeItemAdapter(data: MutableList<JobSubscribeDetail>?) :
    BaseQuickAdapter<JobSubscribeDetail, BaseViewHolder>(-1, data) {


    /**
     * The cast would fail if a holder of any other type reached this method.
     */
    override fun convert(holder: BaseViewHolder, item: JobSubscribeDetail) {
        (holder as BaseItemHolder).setData(item)
    }

    /**
     * Inflated without attaching to parent, because the RecyclerView adds the row itself.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(
            JobTabSubscribeViewItemBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    inner class BaseItemHolder(private val binding: JobTabSubscribeViewItemBinding) :
        BaseViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun setData(item: JobSubscribeDetail) {
            binding.tvName.text = item.job_name
            binding.tvCondition.text = item.merge_text
            // Condition and nature labels collapse when their value is null or empty, while the
            // job and company names always stay visible.
            binding.tvCondition.visibility =
                if (item.merge_text.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvNature.text = item.company_nature
            binding.tvNature.visibility =
                if (item.company_nature.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvCompany.text = item.company_name
        }
    }

}
