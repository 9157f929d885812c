/*
 * Renders the text part of a post's detail: title, body with tappable web links, publish time,
 * province, clickable topic tags and a privacy tag. The title, time, address and topic rows are
 * hidden when their value is empty. Both constructors inflate the layout and bind the lateinit
 * views, so setData and updatePrivateState are only usable after construction finishes.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.norvozo.module_community.R
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.utils.DynamicUtils
import com.norvozo.util_base_module.utils.LList
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.manager.PageJumpManager
import com.tool.common.routerservice.AppRouterService
import com.tool.common.util.ClickUrlSpanUtil
import com.tool.common.util.RichText
import com.tool.common.util.URLSpanClick

class DynamicContentDetailView : ConstraintLayout {

    /**
     * Assigned again in each constructor, and used for inflation, colors and opening web pages.
     */
    private var mContext: Context = context

    /**
     * There is no one-argument constructor, so the view is always built with an AttributeSet, as
     * from a layout file.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        init()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
        init()
    }

    private fun init() {
        initView()
        initEventListener()
    }

    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvTopics: TextView
    private lateinit var tvTime: TextView
    private lateinit var tvAddress: TextView
    private lateinit var lineView: View
    private lateinit var tvPrivateTag: TextView

    private fun initView() {
        // With this as the root, the layout is attached to this view and the root is returned, so
        // findViewById here searches the inflated children.
        ViewGroup.inflate(mContext, R.layout.dynamic_layout_dynamic_detail_view, this).apply {
            tvTitle = findViewById(R.id.tv_title)
            tvContent = findViewById(R.id.tv_content)
            tvTopics = findViewById(R.id.tv_topics)
            tvTime = findViewById(R.id.tv_time)
            tvAddress = findViewById(R.id.tv_address)
            lineView = findViewById(R.id.view_line_1)
            tvPrivateTag = findViewById(R.id.tv_private_tag)
        }
    }

    fun setData(dynamicRecommendBean: DynamicRecommendBean) {
        tvTitle.text = dynamicRecommendBean.title
        // The text is set before the check, so an empty title clears the old text and then hides
        // the row.
        if (!TextUtils.isEmpty(dynamicRecommendBean.title)) {
            visible(tvTitle)
        } else {
            gone(tvTitle)
        }

        // A null content is passed as an empty string. Link taps go through openWebPage, and
        // nothing happens if appRouterService is null.
        ClickUrlSpanUtil.setSpanUrl(
            tvContent,
            dynamicRecommendBean.content ?: "",
            object : URLSpanClick {
                override fun spanClick(url: String?) {
                    AppRouterService.appRouterService?.openWebPage(mContext,url)
                }
            }
        )

        // The text uses createTime, and the row is shown only when createTime is non-empty.
        tvTime.text = "发布于 " + DynamicUtils.getTime(dynamicRecommendBean.createTime)
        if (!TextUtils.isEmpty(dynamicRecommendBean.createTime?.toString())) {
            visible(tvTime)
        } else {
            gone(tvTime)
        }

        tvAddress.text = dynamicRecommendBean.province
        if (!TextUtils.isEmpty(dynamicRecommendBean.province)) {
            visible(tvAddress)
        } else {
            gone(tvAddress)
        }

        val count: Int = LList.getCount(dynamicRecommendBean.topics)
        if (count > 0) {
            visible(tvTopics)
            // LinkMovementMethod lets the clickable spans receive taps; without it the topic tags
            // would not respond.
            tvTopics.movementMethod = LinkMovementMethod.getInstance()

            val topicTexts: MutableList<CharSequence> = ArrayList<CharSequence>()
            // Only the topic at index 0 gets a bare "#" and the others get " #" so the composed
            // tags are spaced, e.g. topics A and B give "#A #B". Each tap opens the topic page for
            // that tag's paramId.
            dynamicRecommendBean.topics?.forEach { topicBean ->
                topicTexts.add(
                    RichText.decorate(
                        (if (dynamicRecommendBean.topics?.indexOf(topicBean) == 0) "#" else " #") + (topicBean.paramName ?: "")
                    )
                        .clickableWithoutUnderline(
                            {
                            PageJumpManager.Community.openDynamicTopicPage(topicBean.paramId)
                        }, ContextCompat.getColor(mContext, R.color.color_FF4267B2))
                        .asCharsequence()
                )
            }
            tvTopics.text = RichText.compose(topicTexts)
        } else {
            gone(tvTopics)
        }
        // Called last so the private tag follows the same bean. It is also public so the tag can
        // be refreshed on its own.
        updatePrivateState(dynamicRecommendBean)
    }

    fun updatePrivateState(dynamicRecommendBean: DynamicRecommendBean){
        // Only a privacySetting equal to 2 shows the tag; any other value, null included, hides
        // it.
        if(dynamicRecommendBean.privacySetting != 2){
            gone(tvPrivateTag)
        }else {
            visible(tvPrivateTag)
        }
    }

    private fun initEventListener() {
    }

}
