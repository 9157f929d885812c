/*
 * Binds subscribed-company entries to rows built with view binding instead of a layout id.
 * onCreateDefViewHolder makes every row a BaseItemHolder, and convert casts each holder back to
 * that type to fill it in, so the two overrides must stay paired.
 */
package com.norvozo.app.hall.job.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.databinding.JobTabSubscribeViewCompanyItemBinding
import com.tool.common.entity.JobSubscribeCompanyDetail

/**
 * 订阅公司列表适配器
 */
open class JobSubscribeCompanyItemAdapter(data: MutableList<JobSubscribeCompanyDetail>?) :
    BaseQuickAdapter<JobSubscribeCompanyDetail, BaseViewHolder>(-1, data) {


    /**
     * The cast would fail if a holder of any other type reached this method.
     */
    override fun convert(holder: BaseViewHolder, item: JobSubscribeCompanyDetail) {
        (holder as BaseItemHolder).setData(item)
    }

    /**
     * Inflated with attachToParent false, because the RecyclerView attaches the row itself.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(
            JobTabSubscribeViewCompanyItemBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    inner class BaseItemHolder(private val binding: JobTabSubscribeViewCompanyItemBinding) :
        BaseViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun setData(item: JobSubscribeCompanyDetail) {
            binding.tvCompanyName.text = item.company_name
            binding.tvCompanyNature.text = item.nature
            // A null or empty value hides the label so no blank tag is left in the row; the
            // company name gets no such check.
            binding.tvCompanyNature.visibility =
                if (item.nature.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvCondition.text = item.merge_text
            binding.tvCondition.visibility =
                if (item.merge_text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

}
