package com.norvozo.app.hall.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.databinding.JobMajorClassifyItemBinding
import com.tool.common.entity.MajorForJob

/**
 * Lists MajorForJob items through view binding: the base adapter gets layout id -1 because
 * onCreateDefViewHolder inflates JobMajorClassifyItemBinding itself, and convert casts each holder
 * back to BaseItemHolder to fill it.
 */
class JobMajorClassifyAdapter(data: MutableList<MajorForJob>?) :
    BaseQuickAdapter<MajorForJob, BaseViewHolder>(-1, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflate = JobMajorClassifyItemBinding.inflate(LayoutInflater.from(context),parent,false)
        return BaseItemHolder(inflate)
    }

    override fun convert(holder: BaseViewHolder, item: MajorForJob) {
        val h = holder as BaseItemHolder
        h.setData(item)
    }

    inner class BaseItemHolder(private val binding: JobMajorClassifyItemBinding) : BaseViewHolder(binding.root){
        fun setData(item: MajorForJob){
            // The code is put in front only when it is not empty, e.g. code "A1" and name "Math"
            // give "A1 Math"; an empty code shows the name alone.
            val title = if (!TextUtils.isEmpty(item.code)) {
                "${item.code} ${item.name}"
            } else {
                item.name
            }
            binding.tvTitle.text = title
            binding.tvNature.text = item.merge_text
        }
    }

}
