/*
 * Adapts a list of HomeAdsInfoBean to banner items, each loading the item's content_url into riv.
 * The layout id -1 goes unused because onCreateDefViewHolder is overridden to inflate
 * JobAdBannerItemBinding, and convert binds through the holder it returns.
 */
package com.norvozo.app.hall.job.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.databinding.JobAdBannerItemBinding
import com.tool.common.entity.result.HomeAdsInfoBean

class JobAdsAdapter(data: MutableList<HomeAdsInfoBean>?) : BaseQuickAdapter<HomeAdsInfoBean, BaseViewHolder>(-1, data) {


    inner class BaseItemHolder(private val binding: JobAdBannerItemBinding): BaseViewHolder(binding.root){
        fun setData(item: HomeAdsInfoBean) {
            binding.riv.setImageURI(item.content_url)
        }
    }

    override fun convert(holder: BaseViewHolder, item: HomeAdsInfoBean) {
        // The cast holds while every holder comes from onCreateDefViewHolder below.
        val vh = holder as BaseItemHolder
        vh.setData(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding= JobAdBannerItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseItemHolder(binding)
    }
}
