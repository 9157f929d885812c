/*
 * Inflates its article layout into itself during construction, so binding exists before any call
 * to setData. setData fills each row from one DynamicRecommendBean and hides the title, time,
 * address and topics rows when their values are empty. It also loads the HTML body into the
 * ArticleWebView. It ends with updatePrivateState, which can also be called on its own to refresh
 * only the private tag.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.DynamicLayoutArticleDetailViewBinding
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.utils.DynamicUtils
import com.norvozo.util_base_module.utils.LList
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.manager.PageJumpManager
import com.tool.common.util.RichText

/**
 * 文章详情的正文部分：标题、阅读数、正文、话题、发布时间、地点与私密标签。
 * The article counterpart of DynamicContentDetailView, with the body shown in an ArticleWebView.
 */
class DynamicArticleContentDetailView : ConstraintLayout {

    private lateinit var binding: DynamicLayoutArticleDetailViewBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        // Attaching to this view makes the inflated root child 0, which the next line binds.
        LayoutInflater.from(context).inflate(R.layout.dynamic_layout_article_detail_view, this, true)
        binding = DynamicLayoutArticleDetailViewBinding.bind(getChildAt(0))
    }

    /**
     * Each optional row is hidden when its value is empty, as in DynamicContentDetailView.
     */
    fun setData(dynamicRecommendBean: DynamicRecommendBean) {
        binding.tvTitle.text = dynamicRecommendBean.title
        if (!TextUtils.isEmpty(dynamicRecommendBean.title)) binding.tvTitle.visible() else binding.tvTitle.gone()

        // The suffix is shown even with no count. For example, null gives just 阅读 and "120" gives
        // "120阅读".
        binding.tvRead.text = "${dynamicRecommendBean.viewNumCn ?: ""}阅读"

        // A null body loads an empty page, as ArticleWebView.loadHtml does.
        binding.articleWebView.loadHtml(dynamicRecommendBean.content)

        // The text is set even for an empty createTime; the next line then hides the row.
        binding.tvTime.text = "发布于 " + DynamicUtils.getTime(dynamicRecommendBean.createTime)
        if (!TextUtils.isEmpty(dynamicRecommendBean.createTime)) binding.tvTime.visible() else binding.tvTime.gone()

        binding.tvAddress.text = dynamicRecommendBean.province
        if (!TextUtils.isEmpty(dynamicRecommendBean.province)) binding.tvAddress.visible() else binding.tvAddress.gone()

        val topics = dynamicRecommendBean.topics
        if (LList.getCount(topics) > 0) {
            binding.tvTopics.visible()
            // Needed so the clickable topic spans receive taps.
            binding.tvTopics.movementMethod = LinkMovementMethod.getInstance()
            val parts: MutableList<CharSequence> = ArrayList()
            // Topics read "#A #B": a space comes before every # except the first, and a null
            // paramName leaves a bare #.
            topics?.forEachIndexed { index, topicBean ->
                parts.add(
                    RichText.decorate((if (index == 0) "#" else " #") + (topicBean.paramName ?: ""))
                        .clickableWithoutUnderline({
                            // Opens the tapped topic's page by its paramId.
                            PageJumpManager.Community.openDynamicTopicPage(topicBean.paramId)
                        }, ContextCompat.getColor(context, R.color.color_FF4267B2))
                        .asCharsequence()
                )
            }
            binding.tvTopics.text = RichText.compose(parts)
        } else {
            binding.tvTopics.gone()
        }
        updatePrivateState(dynamicRecommendBean)
    }

    /**
     * Only privacySetting 2 shows the private tag.
     */
    fun updatePrivateState(dynamicRecommendBean: DynamicRecommendBean) {
        // A null privacySetting is not 2, so it also hides the tag.
        if (dynamicRecommendBean.privacySetting != 2) binding.tvPrivateTag.gone() else binding.tvPrivateTag.visible()
    }
}
