/*
 * A bottom bar for a dynamic's detail page shows like, collect and comment counts, plus either a
 * comment entry box or a related-job entry. setData stores a DynamicRecommendBean and paints every
 * part from it. Like and collect taps send requests through DynamicDetailBottomPresenter. Its
 * LiveData results change the stored bean in place, post an EventBus update, animate the icon and
 * repaint. The host gets comment-entry and like-result callbacks, and setBlackTheme switches
 * colours between a dark and a light look.
 */
package com.norvozo.module_community.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.norvozo.module_community.R
import com.norvozo.module_community.dialog.DynamicDetailRelatedJobDialog
import com.norvozo.module_community.entity.param.DynamicClickPraiseParam
import com.norvozo.module_community.entity.param.DynamicCollectParam
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.log.CommunityLogger
import com.norvozo.module_community.manager.DynamicEventManager
import com.norvozo.module_community.presenter.DynamicDetailBottomPresenter
import com.norvozo.module_community.utils.DynamicUtils
import com.norvozo.util_base_module.func.Action0
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.util.AnimUtil
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import org.greenrobot.eventbus.EventBus

class DynamicDetailBottomView : ConstraintLayout {
    private lateinit var publishCommentLayout: ConstraintLayout
    private lateinit var commentNumView: TextView

    private lateinit var praiseCountView: TextView
    private lateinit var collectCountView: TextView

    private lateinit var collectIcon: ImageView
    private lateinit var praiseIcon: ImageView

    private lateinit var praiseCountLayout: ConstraintLayout
    private lateinit var collectCountLayout: ConstraintLayout

    private lateinit var rootLayout: ConstraintLayout
    private lateinit var topLineView: View


    private lateinit var jobContainerLayout: ConstraintLayout    // 含岗位背景 容器
    private lateinit var jobView: TextView

    private lateinit var presenter: DynamicDetailBottomPresenter
    private lateinit var context: Context

    /**
     * The bean last passed to setData, or null before then. Click handlers and result handlers do
     * nothing while it is null, and result handlers change this same object in place, so the
     * caller's instance sees the new counts.
     */
    private var data: DynamicRecommendBean? = null
    /**
     * Read by updatePraiseView and updateCollectView to pick white or normal icons for the
     * not-yet-liked or not-yet-collected state.
     */
    private var blackTheme = false
    /**
     * Receives 2 when the comment count is tapped and 1 when the comment entry box is tapped.
     */
    private var clickCommentEntrance: Action1<Int>? = null
    private var clickPraiseAction1: Action1<Boolean>? = null
    /**
     * When set, a tap on the job container runs this instead of opening the built-in dialog.
     */
    private var showRelatedJobsAction: Action0? = null

    /**
     * Created on the first job-container tap that has no showRelatedJobsAction, then reused for
     * later taps.
     */
    private var relatedJobDialog: DynamicDetailRelatedJobDialog? = null

    /**
     * Both constructors take an AttributeSet, so the view is created from a layout or with
     * explicit attributes, and both run the same init.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.context = context
        init()
    }

    @SuppressLint("SetTextI18n")
    private fun updateJobContainer() {
        // A null or zero bindingJobsNum hides the job entry. For example, 3 shows the job
        // container with a label ending in "·3" and hides the comment entry box, while null or 0
        // does the reverse.
        val isShowJob = (data?.bindingJobsNum ?: 0) > 0
        if (isShowJob) {
            visible(jobContainerLayout)
            gone(publishCommentLayout)

            jobView.text = "投递职位·${data?.bindingJobsNum}"
        } else {
            gone(jobContainerLayout)
            visible(publishCommentLayout)
        }
    }

    private fun onCollectClick(v: View?) {
        data?.apply {
            // A blank trendsId skips the request. The second argument is true unless meCollect is
            // exactly 1, so it asks to collect when not yet collected and to uncollect otherwise.
            if (TextUtils.isEmpty(trendsId).not()) {
                val param = DynamicCollectParam()
                param.collectId = trendsId
                presenter.collectDynamic(param, meCollect != 1)
            }
        }
    }

    private fun init() {
        // The order matters: initView fills the lateinit views that initEventListener and later
        // setters touch, and the presenter must exist before observeLiveData reads its LiveData.
        presenter = DynamicDetailBottomPresenter(context)
        initView()
        initEventListener()
        observeLiveData()
    }

    private fun initEventListener() {
        collectCountLayout.setOnClickListener { onCollectClick(it) }
        praiseCountLayout.setOnClickListener { onPraiseClick(it) }

        commentNumView.setOnClickListener { onCommentClick(it) }
        publishCommentLayout.setOnClickListener { onPublishCommentClick(it) }
        jobContainerLayout.setOnClickListener { onJobContainerClick(it) }
    }

    private fun initView() {
        // Passing this as the root attaches the inflated layout to this view, so the returned view
        // is this view and the lookups run against its children.
        View.inflate(context, R.layout.dynamic_layout_dynamic_detail_bottom, this).apply {
            publishCommentLayout = findViewById(R.id.cl_publish_comment)
            commentNumView = findViewById(R.id.tv_comment_num)
            collectCountView = findViewById(R.id.tv_collect_count)
            praiseCountView = findViewById(R.id.tv_click_praise_count)

            collectIcon = findViewById(R.id.iv_collect)
            praiseIcon = findViewById(R.id.iv_click_praise)

            praiseCountLayout = findViewById(R.id.cl_click_praise_count)
            collectCountLayout = findViewById(R.id.cl_collect_count)

            rootLayout = findViewById(R.id.cl_root)
            topLineView = findViewById(R.id.view_top_line)

            jobContainerLayout = findViewById(R.id.cl_job_container)
            jobView = findViewById(R.id.tv_job)
        }

    }

    private fun onPraiseClick(v: View?) {
        data?.apply {
            if (TextUtils.isEmpty(trendsId).not()) {
                val clickPraiseDynamicParam = DynamicClickPraiseParam()
                clickPraiseDynamicParam.likeId = trendsId
                // Same rule as collecting: any meLike other than 1 asks to like, while 1 asks to
                // unlike.
                presenter.clickPraiseDynamic(clickPraiseDynamicParam, meLike != 1)
            }
        }
    }

    private fun onCommentClick(v: View?) {
        // Both comment taps log the same click event and differ only in the code passed to the
        // host.
        clickCommentEntrance?.call(2)
        CommunityLogger.commentClickLog(data)
    }

    private fun onPublishCommentClick(v: View?) {
        clickCommentEntrance?.call(1)
        CommunityLogger.commentClickLog(data)
    }

    private fun onJobContainerClick(v: View?) {
        // Quick repeated taps are dropped, so one burst opens the dialog or runs the action at
        // most once.
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }

        // The early return inside apply leaves the method, so the dialog branch runs only when no
        // action was given.
        showRelatedJobsAction?.apply {
            call()
            return
        }

        if (relatedJobDialog == null) {
            relatedJobDialog = DynamicDetailRelatedJobDialog(context).apply {
                // The dialog gets the data current at creation time, and later setData calls do
                // not pass new data to an existing dialog.
                setData(this@DynamicDetailBottomView.data)
            }
        }
        relatedJobDialog?.show()
    }

    private fun observeLiveData() {
        // Results are observed only when the context is a LifecycleOwner; with any other context
        // the presenter's results never reach this view and the counts stay as set.
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).apply {
                presenter.collectDynamicLiveData.observe(this, { onCollectResult(it) })
                presenter.clickPraiseDynamicLiveData.observe(this, { onPraiseResult(it) })
            }
        }
    }

    private fun onCollectResult(it: Boolean?) {
        val dynamicDetail = data ?: return
        // A null result counts as failure or removal, like false.
        val isCollect = it == true
        if (isCollect) {
            ToastUtils.show("收藏成功")
            dynamicDetail.meCollect = 1
            // With a null collectNum, success sets it to 1 and the other branch sets it to 0. For
            // example, 4 becomes 5 on true and 3 on false.
            dynamicDetail.collectNum = dynamicDetail.collectNum?.plus(1) ?: 1
        } else {
            dynamicDetail.meCollect = 0
            dynamicDetail.collectNum = dynamicDetail.collectNum?.minus(1) ?: 0
        }
        // Type 1 marks a collect change and type 2 a like change, so other screens holding the
        // same dynamic can refresh.
        EventBus.getDefault()
            .post(DynamicEventManager.UpdateDynamicInfo(1, data))
        AnimUtil.setScaleSmallAfterBig(collectIcon)
        updateCollectView(dynamicDetail)
    }

    private fun onPraiseResult(it: Boolean?) {
        val dynamicDetail = data ?: return
        // The host hears the raw result, null included, before likeNum and meLike are changed.
        clickPraiseAction1?.call(it)
        val isPraise = it == true
        if (isPraise) {
            dynamicDetail.meLike = 1
            // For example, likeNum 9 becomes 10 when the result is true and 8 otherwise, and a
            // null likeNum becomes 1 or 0.
            dynamicDetail.likeNum = dynamicDetail.likeNum?.plus(1) ?: 1
        } else {
            dynamicDetail.meLike = 0
            dynamicDetail.likeNum = dynamicDetail.likeNum?.minus(1) ?: 0
        }
        EventBus.getDefault()
            .post(DynamicEventManager.UpdateDynamicInfo(2, data))
        AnimUtil.setScaleSmallAfterBig(praiseIcon)
        updatePraiseView(dynamicDetail)
    }

    private fun updatePraiseView(dynamicRecommendBean: DynamicRecommendBean) {
        praiseCountView.text = DynamicUtils.getBeyondNumResult(dynamicRecommendBean.likeNum, "点赞")
        // Only meLike equal to 1 shows the liked icon. Every other value uses the theme-dependent
        // default.
        if (dynamicRecommendBean.meLike != 1) {
            if (blackTheme)
                praiseIcon.setImageResource(R.mipmap.dynamic_icon_click_praise_white)
            else {
                praiseIcon.setImageResource(R.mipmap.dynamic_icon_click_praise)
            }
        } else {
            praiseIcon.setImageResource(R.mipmap.dynamic_icon_click_praise_true)
        }
    }

    private fun updateCollectView(dynamicRecommendBean: DynamicRecommendBean) {
        collectCountView.text = DynamicUtils.getBeyondNumResult(dynamicRecommendBean.collectNum, "收藏")
        if (dynamicRecommendBean.meCollect != 1) {
            if (blackTheme)
                collectIcon.setImageResource(R.mipmap.dynamic_icon_collect_white)
            else {
                collectIcon.setImageResource(R.mipmap.dynamic_icon_collect)
            }
        } else {
            collectIcon.setImageResource(R.mipmap.dynamic_detail_icon_collect_true)
        }
    }

    fun getClickCommentEntrance(): Action1<Int>? {
        return clickCommentEntrance
    }

    fun getClickPraiseAction1(): Action1<Boolean>? {
        return clickPraiseAction1
    }

    /**
     * Only the comment icon, text colours and backgrounds change here. The like and collect icons
     * follow blackTheme on their next repaint, so calling this before setData themes them too.
     */
    fun setBlackTheme(isBlackTheme: Boolean) {
        this.blackTheme = isBlackTheme
        commentNumView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            if (isBlackTheme) R.mipmap.dynamic_icon_comment_white else R.mipmap.dynamic_icon_comment,
            0,
            0
        )
        if (isBlackTheme) {
            gone(topLineView)
        } else {
            visible(topLineView)
        }
        // The dark theme gives a transparent root so the page behind shows through, while the
        // light theme uses an opaque background and a top divider.
        rootLayout.setBackgroundColor(
            ContextCompat.getColor(
                context, if (isBlackTheme) {
                    R.color.color_00000000
                } else {
                    R.color.color_FFFFFFFF
                }
            )
        )
        if (isBlackTheme) {
            commentNumView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFFFF))
            collectCountView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFFFF))
            praiseCountView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFFFF))
            publishCommentLayout.setBackgroundResource(R.drawable.bg_4_corner_242424)
            jobView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFFFF))
            jobContainerLayout.setBackgroundResource(R.drawable.bg_round_rect_242424_18radius)
        } else {
            commentNumView.setTextColor(ContextCompat.getColor(context, R.color.color_FF666666))
            collectCountView.setTextColor(ContextCompat.getColor(context, R.color.color_FF666666))
            praiseCountView.setTextColor(ContextCompat.getColor(context, R.color.color_FF666666))
            publishCommentLayout.setBackgroundResource(R.drawable.bg_4_corner_f6f6f6)
            jobView.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            jobContainerLayout.setBackgroundResource(R.drawable.bg_round_rect_f6f6f6_18radius)

        }
    }

    fun setClickCommentEntrance(clickCommentEntrance: Action1<Int>?) {
        this.clickCommentEntrance = clickCommentEntrance
    }

    fun setClickPraiseAction1(clickPraiseAction1: Action1<Boolean>?) {
        this.clickPraiseAction1 = clickPraiseAction1
    }

    /**
     * A null count is passed on to DynamicUtils.getBeyondNumResult unchanged, together with the
     * label for the comment field.
     */
    fun setCommentCount(count: Long?) {
        commentNumView.text = DynamicUtils.getBeyondNumResult(count, "评论")
    }

    fun setData(
        dynamicRecommendBean: DynamicRecommendBean,
        showRelatedJobsAction: Action0? = null
    ) {
        this.data = dynamicRecommendBean;
        updatePraiseView(dynamicRecommendBean);
        updateCollectView(dynamicRecommendBean);
        setCommentCount(dynamicRecommendBean.commentNum);
        // A null argument keeps any earlier action, so a later setData without the action does not
        // bring back the dialog.
        showRelatedJobsAction?.let { this.showRelatedJobsAction = it }
        // This runs last so the choice between job entry and comment box uses the bean just
        // stored.
        updateJobContainer()
    }
}
