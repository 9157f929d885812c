/*
 * Binds article recommendation rows through view binding instead of a layout id:
 * onCreateDefViewHolder inflates the binding into an ArticleHolder, and convert hands each item to
 * the holder's setData. The inner holder reads the adapter's hideViewAndComment flags during
 * binding, so changing them affects only rows bound afterwards.
 */
package com.norvozo.module_community.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.CommunityLayoutItemDynamicArticleBinding
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.utils.DynamicUtils
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.util.JointUtil

/**
 * The -1 layout id is never inflated because onCreateDefViewHolder replaces default holder
 * creation.
 */
class DynamicArticleAdapter(data: MutableList<DynamicRecommendBean>?) :
    BaseQuickAdapter<DynamicRecommendBean, BaseViewHolder>(-1, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = CommunityLayoutItemDynamicArticleBinding.inflate(
            LayoutInflater.from(context), parent, false
        )

        return ArticleHolder(binding)
    }

    /**
     * first hides the view count, second hides the comment count; both are shown by default.
     */
    var hideViewAndComment: Pair<Boolean, Boolean> = Pair(false, false)

    /**
     * The cast holds because onCreateDefViewHolder only returns an ArticleHolder.
     */
    override fun convert(holder: BaseViewHolder, item: DynamicRecommendBean) {
        (holder as BaseItemHolder).setData(item)
    }


    /**
     * Its no-op setData lets convert dispatch to the concrete holder without knowing its type.
     */
    open class BaseItemHolder(binding: ViewBinding) : BaseViewHolder(binding.root) {
        open fun setData(item: DynamicRecommendBean) {

        }
    }

    inner class ArticleHolder(private val binding: CommunityLayoutItemDynamicArticleBinding) :
        BaseItemHolder(binding) {
        override fun setData(item: DynamicRecommendBean) {
            // Falls back to content when the title is null or empty.
            binding.tvTitle.text =
                item.title.let { if (it.isNullOrEmpty()) item.content else it ?: "" }
            binding.tvTime.text = DynamicUtils.getTime(item.createTime)

            // With both flags set the list stays empty, and an empty joined string hides the cell
            // instead of showing a blank one.
            val list = ArrayList<String>()
            if (!hideViewAndComment.first) {
                list.add("${item.viewNumCn ?: ""}阅读")
            }
            if (!hideViewAndComment.second) {
                list.add("${item.commentNumCn ?: ""}评论")
            }
            JointUtil.joint(list, "·").let {
                if (it.isEmpty()) gone(binding.tvCell)
                else {
                    binding.tvCell.text = it
                    visible(binding.tvCell)
                }
            }

            LoadPicUtils.loadPortraitWithDp(binding.ivHeader, item.imFaceUrl, 24f, 24f)
            // Blue-V takes precedence over master host; only the blue-V case shows orgNickname.
            when {
                item.isBlueV() -> {
                    binding.ivAuth.setImageResource(R.mipmap.icon_blue_v_biaoshi)
                    visible(binding.ivAuth)
                    binding.tvAuthor.text = item.orgNickname
                }
                item.isMasterHost() -> {
                    binding.ivAuth.setImageResource(R.mipmap.icon_bozhu_biaoshi_small_1)
                    visible(binding.ivAuth)
                    binding.tvAuthor.text = item.nickName
                }
                else -> {
                    gone(binding.ivAuth)
                    binding.tvAuthor.text = item.nickName
                }
            }

            // A null job count counts as 0, so the tag shows only for a positive count.
            binding.ivJobTag.visibility = if (item.bindingJobsNum?:0 > 0) View.VISIBLE else View.GONE
            LoadPicUtils.loadPortraitWithDp(binding.ivCover,item.coverImageFile?.smallUrl,107f,80f)
        }
    }

}
