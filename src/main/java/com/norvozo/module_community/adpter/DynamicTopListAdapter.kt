/*
 * Binds ranked recommendation items into list rows created through view binding rather than a
 * layout id. The adapter only ever creates RankHolder rows and passes each item to
 * RankHolder.setData, which fills the rank badge, cover, title, author line and corner tag. Rows
 * are recycled, so setData hides the optional rank and tag images first and shows them again only
 * when an icon matches.
 */
package com.norvozo.module_community.adpter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.DynamicItemTopListBinding
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils

/**
 * The layout id is -1 because rows are inflated in onCreateDefViewHolder instead.
 */
class DynamicTopListAdapter(data: MutableList<DynamicRecommendBean>?) :
    BaseQuickAdapter<DynamicRecommendBean, BaseViewHolder>(
        -1, data
    ) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val mBinding = DynamicItemTopListBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return RankHolder(mBinding)
    }

    override fun convert(holder: BaseViewHolder, item: DynamicRecommendBean) {
        // The cast is checked, so a holder that is not a RankHolder is simply left unbound.
        val rankViewHolder = holder as? RankHolder
        rankViewHolder?.setData(item)
    }

    class RankHolder(val binding: DynamicItemTopListBinding) :
        BaseViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun setData(item: DynamicRecommendBean) {
            binding.tvRank.text = item.ranking
            // This is reset first because a recycled holder may still show the badge of an earlier
            // top-three item.
            binding.ivRank.gone()
            // Only the strings "1" to "3" get a badge; any other ranking, such as "4", maps to 0
            // and the image stays hidden.
            val rankIcon = when (item.ranking) {
                "1" -> {
                    R.drawable.active_rank_1
                }

                "2" -> {
                    R.drawable.active_rank_2
                }

                "3" -> {
                    R.drawable.active_rank_3
                }

                else -> {
                    0
                }
            }
            if (rankIcon != 0) {
                binding.ivRank.setImageResource(rankIcon)
                binding.ivRank.visible()
            }

            // Type 4 items use their own placeholder image, and every other type uses the shared
            // rounded one.
            val coverDefRes = when (item.type) {
                4 -> {
                    R.mipmap.dynamic_default_article_cover_img
                }

                else -> {
                    R.drawable.bg_round_rect_f0f0f0_4radius
                }
            }
            LoadPicUtils.loadPortraitWithDp(
                binding.ivCover,
                item.coverImageFile?.smallUrl,
                100f, 133f, coverDefRes
            )
            // A null or empty title falls back to content.
            binding.tvTitle.text = item.title.orEmpty().ifEmpty { item.content }

            LoadPicUtils.loadPortraitWithDp(
                binding.ivHead, item.imFaceUrl,
                32f, 32f
            )
            // isBlueV wins: those items always show the icon and orgNickname, while others show
            // nickName with the icon only when isMasterHost is true.
            if (item.isBlueV()) {
                binding.ivAuth.visible()
                binding.ivAuth.setImageResource(R.mipmap.icon_blue_v_biaoshi)
                binding.tvName.text = item.orgNickname
            } else {
                binding.ivAuth.visibility =
                    if (item.isMasterHost()) View.VISIBLE else View.GONE
                binding.ivAuth.setImageResource(R.mipmap.icon_bozhu_biaoshi_small_1)
                binding.tvName.text = item.nickName
            }

            binding.ivTag.gone()
            // The branches are checked in order, so a type 3 item with bindingJobsNum 2 gets the
            // video icon; a null bindingJobsNum counts as 0.
            val rightUpIcon = when {
                item.type == 3 -> {
                    R.mipmap.dynamic_icon_video_2
                }

                item.type == 4 -> {
                    R.mipmap.dynamic_icon_article
                }

                (item.bindingJobsNum ?: 0) > 0 -> {
                    R.mipmap.dynamic_icon_association_job_biaoshi
                }

                else -> {
                    0
                }
            }

            if (rightUpIcon != 0) {
                binding.ivTag.setImageResource(rightUpIcon)
                binding.ivTag.visible()
            }
        }
    }
}
