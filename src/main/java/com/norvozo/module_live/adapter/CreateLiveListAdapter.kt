/*
 * Binds each live-session record to one list row, using a row view binding in place of a layout
 * id. onCreateDefViewHolder creates a BaseItemHolder around the inflated binding, and convert
 * casts to that holder and calls setData. setData fills the title, job link, tag strip, start
 * time, appointment count, end-live button, cover and status mark from the record. The status
 * string "1" (in progress) switches on the end-live button and the animated mark.
 */
package com.norvozo.module_live.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_live.R
import com.norvozo.module_live.databinding.CreateLiveListItemBinding
import com.norvozo.module_live.entity.result.CreateLiveData
import com.norvozo.module_live.utils.LiveUtils
import com.norvozo.util_base_module.utils.DateUtils
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils

/**
 * @Description：直播列表
 */
class CreateLiveListAdapter(data: MutableList<CreateLiveData>?) :
    BaseQuickAdapter<CreateLiveData, BaseViewHolder>(-1, data) {

    /**
     * Rows come from this binding rather than from the -1 layout id passed to the base class.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(
            CreateLiveListItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    /**
     * The cast holds only because onCreateDefViewHolder is the one place holders are created.
     */
    override fun convert(holder: BaseViewHolder, item: CreateLiveData) {
        (holder as BaseItemHolder).setData(item)
    }

    inner class BaseItemHolder(private val binding: CreateLiveListItemBinding) :
        BaseViewHolder(binding.root) {

        /**
         * Tags are added in a fixed order. For example, connectMicCount "3" and two productIds
         * give ["3连麦", "商品·2"].
         */
        private fun bindTags(item: CreateLiveData) {
            //展示顺序 连麦人数 招聘官网 商品·x
            val tags = ArrayList<String>()
            // A null, empty or "0" count adds no mic tag.
            if (!item.connectMicCount.isNullOrEmpty() && item.connectMicCount != "0") {
                tags.add(item.connectMicCount + "连麦")
            }
            if (item.officialWebsiteIds?.isNotEmpty() == true) {
                tags.add("招聘官网")
            }
            if (item.productIds?.isNotEmpty() == true) {
                tags.add("商品·${item.productIds?.size}")
            }
            // Each bind sets a new layout manager and TagAdapter, so a recycled row never keeps
            // the previous item's tags.
            binding.recycler.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // 标签
            val tagAdapter = TagAdapter(tags)
            // The tap is forwarded to the inner list's own click, so the tag adapter does not
            // swallow it.
            tagAdapter.setOnItemClickListener { _, _, _ ->
                binding.recycler.performClick() // 点击标签处理父层点击事件
            }
            binding.recycler.adapter = tagAdapter
            if (tags.isEmpty()) {
                binding.recycler.gone()
            } else {
                binding.recycler.visible()
            }
        }

        @SuppressLint("SetTextI18n")
        fun setData(item: CreateLiveData) {
            binding.tvTitle.text = item.sessionName
            // The link shows only when the count is above 0 and subTitle is non-empty. For
            // example, subTitle "A" with 3 jobs gives "A等3个职位". A null count also hides it.
            item.bindingJobsNum?.let {
                if (it > 0 && !TextUtils.isEmpty(item.subTitle)) {
                    binding.tvJobLink.text = item.subTitle + "等" + item.bindingJobsNum + "个职位"
                    binding.tvJobLink.visible()
                } else {
                    binding.tvJobLink.gone()
                }
            } ?: kotlin.run {
                binding.tvJobLink.gone()
            }

            bindTags(item)

            // A missing or unparseable start time hides the view, so a recycled row shows no stale
            // text.
            val date = DateUtils.yMdHmsToDate(item.startTime)
            if (date != null) {
                binding.tvTime.text = DateUtils.dateToString(date, "MM月dd日 HH:mm")
                binding.tvTime.visible()
            } else {
                binding.tvTime.gone()
            }
            // Statuses "0" and "4" both show the appointment count as formatted by LiveUtils. Any
            // other status hides it.
            if (item.liveStreamingStatus == "0") {
                binding.tvSubscribe.text =
                    LiveUtils.getBeyondNumResult(item.appointmentCount) + "人预约"
                binding.tvSubscribe.visible()
            } else if (item.liveStreamingStatus == "4") {
                binding.tvSubscribe.text =
                    LiveUtils.getBeyondNumResult(item.appointmentCount) + "人预约"
                binding.tvSubscribe.visible()
            } else {
                binding.tvSubscribe.gone()
            }


            if (item.liveStreamingStatus == "1") {
                binding.tvEndLive.visible()
            } else {
                binding.tvEndLive.gone()
            }


            LoadPicUtils.loadPortraitWithDp(
                binding.ivCover, item.coverFile?.smallUrl, 100.toFloat(), 133.toFloat()
            )

            // An in-progress row loads the GIF at high priority, and every other status gets the
            // static waiting icon.
            if (item.liveStreamingStatus == "1") { // 进行中
                Glide.with(context).asGif().priority(Priority.HIGH)
                    .load(R.drawable.community_icon_living).into(binding.ivMark)
            } else {
                Glide.with(context).load(R.drawable.icon_time_waiting).into(binding.ivMark)
            }

            // The divider is first made visible again because holders are recycled. Only the row
            // at position 0 hides it.
            binding.topLine.visible()
            if (bindingAdapterPosition == 0) binding.topLine.gone()
        }
    }
}
