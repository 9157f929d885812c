/*
 * Lists saved drafts, building each row with view binding rather than a layout id, which is why
 * the base adapter gets -1. Every bind goes through BaseItemHolder.setData, which derives the
 * title, sizes the cover at one third of the screen width, shows the blue-V author strip, picks a
 * type badge and writes the save line. withDelIcon is read on every bind, so a change to it only
 * affects rows bound afterwards.
 */
package com.norvozo.module_community.adpter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.CommunityLayoutItemDynamicDraftBinding
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.utils.DynamicUtils
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.util.MediaUtils

class DynamicDraftAdapter(data: MutableList<DynamicRecommendBean>?) : BaseQuickAdapter<DynamicRecommendBean, BaseViewHolder>(-1, data) {

    var withDelIcon = true

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        return BaseItemHolder(
            CommunityLayoutItemDynamicDraftBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun convert(holder: BaseViewHolder, item: DynamicRecommendBean) {
        (holder as BaseItemHolder).setData(item)
    }

    inner class BaseItemHolder(private val binding: CommunityLayoutItemDynamicDraftBinding)
        : BaseViewHolder(binding.root) {
        private val itemWidth: Int
        init {
            // One third of the screen width, e.g. 1080 px gives 360 px, used as the cover width in
            // every load below.
            itemWidth = DisplayUtil.getScreenWidth() / 3
        }
        @SuppressLint("SetTextI18n")
        fun setData(item: DynamicRecommendBean) {
            //动态/推荐标题/推荐
            var title: CharSequence = item.title ?: ""
            //没有则从文本中获取标题
            if (title.isEmpty()) {
                //截取标签
                val exp: Regex = "<[/x20]{0,2}[a-zA-Z/][^>]*>".toRegex()
                // With no title, the content is used after tag-like substrings running from '<' to
                // '>' are removed, e.g. "<p>Hi</p>" becomes "Hi"; an empty result hides the title
                // view.
                title = exp.replace(item.content ?: "", "")
            }
            binding.tvTitle.text = title
            binding.tvTitle.visibility = if(title.isNotEmpty()) View.VISIBLE else View.GONE

            if (item.type != 4) {
                LoadPicUtils.setCoverPlaceHolderImage(binding.root.context, binding.sdvPic, R.color.color_FFF0F0F0)
            } else {
                LoadPicUtils.setCoverPlaceHolderImage(binding.root.context, binding.sdvPic, R.mipmap.dynamic_default_article_cover_img)
            }

            // A type 4 item without a cover URL gets a fixed 4:3 box and a load with an empty URL,
            // leaving the article placeholder set above; e.g. a width of 360 gives a height of
            // 270.
            if (item.type == 4 &&
                item.coverImageFile?.smallUrl.isNullOrEmpty()
            ) {
                (binding.sdvPic.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H,4:3"
                LoadPicUtils.loadPortraitWithPx(
                    binding.sdvPic, "",
                    itemWidth, itemWidth * 3 / 4
                )
            } else if (binding.sdvPic.layoutParams is ConstraintLayout.LayoutParams) {
                // Otherwise the box ratio comes from MediaUtils.getFinalRatio on the cover's size,
                // called with 0.75f, 1.34f and 4:3, and the load height follows that ratio: a
                // returned 3:4 on a 360 px width gives 480.
                val finalRatio = MediaUtils.getFinalRatio(
                    item.coverImageFile?.width ?: 0,
                    item.coverImageFile?.height ?: 0,
                    0.75f, 1.34f, intArrayOf(4, 3)
                )
                (binding.sdvPic.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H,${finalRatio[0]}:${finalRatio[1]}"
                LoadPicUtils.loadPortraitWithPx(
                    binding.sdvPic, item.coverImageFile?.smallUrl,
                    itemWidth, itemWidth * finalRatio[1] / finalRatio[0]
                )
            }
            //蓝v认证信息
            if (item.isBlueV()) {
                binding.clGpNumberInfo.visible()
                LoadPicUtils.loadPortraitWithDp(binding.sdvHeadGpNumber, item.imFaceUrl, 17f, 17f)
                binding.tvNameGpNumber.text = item.orgNickname
                binding.ivIdentifyGpNumber.setImageResource(R.mipmap.icon_blue_v_biaoshi)
                binding.ivIdentifyGpNumber.visible()
            } else {
                binding.clGpNumberInfo.gone()
            }
            // The badge shows for type 3 (video icon), for type 4 (article icon) or for any item
            // with bound jobs; a missing bindingJobsNum counts as 0.
            if (item.type != 3
                && item.type != 4
                && (item.bindingJobsNum ?: 0) <= 0
            ) {
                binding.ivVideoIdentify.gone()
            } else {
                binding.ivVideoIdentify.visible()
                when(item.type) {
                    3 -> {
                        binding.ivVideoIdentify.setImageResource(R.mipmap.dynamic_icon_video_2)
                    }
                    4 -> {
                        binding.ivVideoIdentify.setImageResource(R.mipmap.dynamic_icon_article)
                    }
                    else -> {
                        binding.ivVideoIdentify.setImageResource(R.mipmap.dynamic_icon_association_job_biaoshi)
                    }
                }
            }

            binding.iconDel.visibility = if(withDelIcon) View.VISIBLE else View.GONE

            // Blue-V drafts prefix the save date with lastEditorName and "·", giving e.g.
            // "name·<date>保存".
            var dateStr: String = DynamicUtils.getYDM(item.lastEditTime) + "保存"
            if (item.isBlueV()) {
                dateStr = item.lastEditorName + "·" + dateStr
            }
            binding.tvSaveAuthor.text = dateStr

        }
    }
}
