/*
 * Shows the detail page of an image-type dynamic post: a banner of its files, top and bottom bars,
 * a job card, the text content and a child comment list. createViewModel reads the arguments and
 * takes an activity-scoped view model before any view exists. onViewCreated then builds the views,
 * attaches observers and requests the detail. When a comment id was passed in, two pieces of state
 * must both be set before the page scrolls to the comments: commentScrollOffset, computed after
 * binding, and commentRendered, set by the comment list. Whichever of the two arrives last
 * triggers the scroll. EventBus handlers on the main thread patch the loaded bean in place or
 * close the page, but only when the event's id matches the loaded post.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentDynamicImageDetailBinding
import com.norvozo.module_community.entity.param.DynamicDetailParam
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.entity.result.DynamicShowCommentModel
import com.norvozo.module_community.log.CommunityLogger
import com.norvozo.module_community.manager.DynamicEventManager
import com.norvozo.module_community.model.DynamicDetailModel
import com.norvozo.module_community.utils.DynamicUtils
import com.norvozo.module_community.viewmodel.DynamicDetailViewModel
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.DynamicDetailExtraParamBean
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.invisible
import com.tool.common.expandfun.visible
import com.tool.common.helper.DelayTaskDispatcher
import com.tool.common.helper.LifecycleHelper
import com.tool.common.helper.PageExposeHelper
import com.tool.common.manager.EventManager
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description:动态图片类型的详情（有一张封面图或者多张图的）
 */
class DynamicImageDetailFragment :
    BaseMVVMFragment<DynamicDetailViewModel>(R.layout.fragment_dynamic_image_detail) {
    //绑定view ，防止内存泄漏
    private val _binding: FragmentDynamicImageDetailBinding by
        FragmentBindingDelegate(FragmentDynamicImageDetailBinding::class.java, false)

    /**
     * Used as the trends id in the detail request, in the comment fragment's arguments and in the
     * view model key.
     */
    private var dynamicId: String? = null

    //动态详情展示唯一id
    private var dynamicDetailUuid: String? = null

    //详情额外参数
    private var extraParams: DynamicDetailExtraParamBean? = null

    //评论列表是否拉取完成
    private var commentRendered = false

    //评论列表滚动偏移值计算
    private var commentScrollOffset = 0

    /**
     * Holds the start time saved on exposure, which onHide reads back when it logs.
     */
    private val pageExposeHelper by lazy { PageExposeHelper() }

    /**
     * Keeps 1 only when arguments are null; otherwise Bundle.getInt replaces it, and a missing key
     * gives 0.
     */
    private var dynamicDetailFrom: Int = 1


    /**
     * The offset is the comment container's screen y minus the top view's screen y and height. For
     * example, top at 100 with height 150 and comments at 1200 gives 950. It then tries to scroll
     * at once, so the scroll happens here if the comment list is already rendered.
     */
    private fun computeCommentOffset() {
        val topLocation = IntArray(2)
        val commentLocation = IntArray(2)
        _binding.dynamicDetailTopView.getLocationOnScreen(topLocation)
        _binding.flCommentContainer.getLocationOnScreen(commentLocation)
        commentScrollOffset = commentLocation[1] - topLocation[1] - _binding.dynamicDetailTopView.height
        restoreScrollPosition()
    }

    /**
     * 判断评论区是否被底部栏覆盖，覆盖则滚动到评论区域并返回true
     */
    private fun scrollToCommentIfOverlapping():Boolean {
        // All three positions are screen coordinates, so they can be compared directly.
        val summaryLocation = IntArray(2)
        val commentLocation = IntArray(2)
        val topLocation = IntArray(2)
        _binding.dynamicDetailBottomView.getLocationOnScreen(summaryLocation)
        _binding.flCommentContainer.getLocationOnScreen(commentLocation)
        _binding.dynamicDetailTopView.getLocationOnScreen(topLocation)
        // The comments count as covered when a point 35dp below their top lies below the bottom
        // bar's top. For example, 1800 + 105px (35dp at 3x) = 1905 > 1850 means overlap.
        val commentPos = commentLocation[1] + DisplayUtil.dip2px(35f)
        val bottomHeight = summaryLocation[1]
        val isOverlap = commentPos > bottomHeight
        if (isOverlap) {
            val scrollY =
                commentLocation[1] - topLocation[1] - _binding.dynamicDetailTopView.height
            // smoothScrollBy is relative, so it moves the view by the same gap that
            // computeCommentOffset measures.
            _binding.scrollView.smoothScrollBy(0, scrollY)
            return true
        } else {
            return false
        }
    }

    private fun initArguments() {
        arguments?.let {
            dynamicId=it.getString("dynamic_id")
            dynamicDetailUuid=it.getString("dynamic_detail_uuid")
            // "as?" yields null for a missing value or one of another type, so later reads of
            // extraParams are null-safe.
            extraParams = it.getSerializable("DYNAMIC_DETAIL_EXTRA_PARAMS") as? DynamicDetailExtraParamBean
            dynamicDetailFrom = it.getInt("dynamic_detail_from")
        }
    }

    private fun initData() {
        val dynamicDetailParam = DynamicDetailParam()
        dynamicDetailParam.trendsId = dynamicId
        // The result does not come back here; it arrives through dynamicDetailLiveData, which is
        // observed in initLiveDataObserve.
        mViewModel?.getDynamicDetail(dynamicDetailParam)
    }

    private fun initEventListener() {
        val lifecycleHelper = LifecycleHelper()
        // onHide logs only when a detail has loaded and holds a bean, so the exposure of a page
        // that never loaded is not recorded.
        lifecycleHelper.observe(this,object : LifecycleHelper.ExposureObserver{
            override fun onExposure() {
                super.onExposure()
                pageExposeHelper.saveExposeStartTime()
            }
            override fun onHide() {
                super.onHide()
                val value = mViewModel?.dynamicDetailLiveData?.value
                val detailModel = value ?: return
                detailModel.dynamicRecommendBean?.let {
                    CommunityLogger.dotDynamicDetailExpose(dynamicDetailFrom,
                        it.trendsId,
                        it.type, it.imId,it.userIdentity,
                        pageExposeHelper.formatExposeStartTime, pageExposeHelper.currentFormatTime)
                }
            }
        })
    }

    private fun initLiveDataObserve() {
        mViewModel?.showOrHideProgress?.observe(viewLifecycleOwner) {
            // Null emissions are ignored, leaving the loading state unchanged.
            if (it==null) return@observe
            if (it) {
                showLoading()
            } else {
                cancelLoading()
            }
        }
        mViewModel?.dynamicDetailLiveData?.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // A detail without a bean shows the "detail data does not exist" toast and finishes
            // the host activity.
            it.dynamicRecommendBean?.let {
                bindDynamicData(it)
            }?:let {
                ToastUtils.show("详情数据不存在")
                mActivity.finish()
            }
        }
        mViewModel?.commentTotalCountLiveData?.observe(viewLifecycleOwner) {
            updateCommentCount(it)
        }
        // Every emission marks the comments as rendered; the emitted value itself is not read.
        mViewModel?.commentHasRenderLiveData?.observe(viewLifecycleOwner) {
            onCommentRenderReady(it)
        }
    }

    private fun initView() {
        // Registered here and unregistered in onDestroyView, so the subscription follows the
        // view's lifecycle.
        EventBus.getDefault().register(this)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
        }.init()
        // The root stays invisible until bindDynamicData makes it visible. Invisible keeps its
        // layout, unlike gone.
        _binding.clRoot.invisible()
        // Top padding equals the status bar height so the content starts below it.
        _binding.clRoot.setPadding(0, BatteryFitUtil.getStatusBarHeight(mActivity),0,0)
        val bundle = Bundle()
        bundle.putString("dynamic_id", dynamicId)
        bundle.putString("comment_id", extraParams?.commentId)
        bundle.putString("reply_id", extraParams?.replyId)
        bundle.putString("dynamic_detail_uuid", dynamicDetailUuid)
        // The comment fragment gets the same id and uuid, plus the optional comment and reply ids
        // from the extra params; those two may be null.
        val instance = DynamicCommentFragment.getInstance(bundle)
        childFragmentManager.beginTransaction()
            .replace(_binding.flCommentContainer.id, instance)
            .commitAllowingStateLoss()
        //轮播图绑定页面生命周期
        _binding.dynamicBannerView.apply {
            // The observer is added only once, even if the view is recreated with the same banner.
            if (bannerLifecycleObserver == null) {
                addBannerLifecycleObserver(mActivity)
            }
        }
        // The bottom bar reports an int code that handleCommentEntrance maps to an action.
        _binding.dynamicDetailBottomView.setClickCommentEntrance { value ->
            handleCommentEntrance(value)
        }
    }


    /**
     * 更新评论数量
     */
    private fun updateCommentCount(it: Long?) {
        _binding.dynamicDetailBottomView.setCommentCount(it)
    }

    /**
     * 评论列表是否已经加载完成
     */
    private fun onCommentRenderReady(it: Boolean?) {
        commentRendered = true
        val isScrollToComment = !extraParams?.commentId.isNullOrEmpty()
        // Scrolls only for a deep link to a comment. restoreScrollPosition still waits for a
        // non-zero offset.
        if (isScrollToComment) {
            DelayTaskDispatcher().addTask {
                restoreScrollPosition()
            }.start()
        }
    }

    private fun handleCommentEntrance(value: Int?) {
        // Code 1 always opens the comment input. Code 2 first scrolls to covered comments and
        // opens the input only when they were already visible. Any other value does nothing.
        when (value) {
            1 -> {
                //评论
                mViewModel?.showCommentLiveData?.value = DynamicShowCommentModel()
            }

            2 -> {
                if (!scrollToCommentIfOverlapping()) {
                    //弹起键盘
                    mViewModel?.showCommentLiveData?.value = DynamicShowCommentModel()
                }
            }
        }
    }

    /**
     * 给界面赋值
     */
    private fun bindDynamicData(dynamicRecommendBean: DynamicRecommendBean) {

        _binding.dynamicBannerView.apply {
            val fileList = dynamicRecommendBean.files
            // Blue-V accounts show the organisation nickname instead of the personal one; a null
            // name becomes an empty string.
            val userName =
                if ((dynamicRecommendBean.isBlueV())) {
                    dynamicRecommendBean.orgNickname
                } else {
                    dynamicRecommendBean.nickName
                }
            setData(fileList,userName?:"")
        }
        _binding.dynamicDetailTopView.setData(dynamicRecommendBean)
        //底部摘要
        _binding.dynamicDetailBottomView.setData(dynamicRecommendBean)
        _binding.jobCardView.setData(dynamicRecommendBean)
        _binding.dynamicContentDetailView.setData(dynamicRecommendBean)
        // The audit reason is shown only for status 2 with a non-empty reason; otherwise the view
        // is removed from layout.
        if (dynamicRecommendBean.auditStatus == 2 && !TextUtils.isEmpty(dynamicRecommendBean.auditReason)) {
            _binding.tvAuditReason.text = "原因：${dynamicRecommendBean.auditReason}"
            _binding.tvAuditReason.visible()
        } else {
            _binding.tvAuditReason.gone()
        }
        _binding.clRoot.visible()
        // The offset is measured only after the views are filled and visible, and it runs as a
        // task on DelayTaskDispatcher rather than inline.
        val isScrollToComment = !extraParams?.commentId.isNullOrEmpty()
        if (isScrollToComment) {
            DelayTaskDispatcher().addTask {
                computeCommentOffset()
            }.start()
        }
    }

    //偏移值已计算且评论已渲染时滚动到评论区
    private fun restoreScrollPosition() {
        // An offset of 0 counts as not yet computed, so a container sitting exactly under the top
        // view never triggers a scroll.
        if (commentScrollOffset != 0 && commentRendered) {
            _binding.scrollView.smoothScrollTo(0, commentScrollOffset)
        }
    }


    override fun createViewModel(provider: ViewModelProvider?) {
        // Must run first, because the view model key is built from dynamicDetailUuid and
        // dynamicId.
        initArguments()
        // The view model is scoped to the activity under that key, so fragments using the same
        // uuid and id get the same instance.
        mViewModel = getActivityViewModel(
            DynamicUtils.getDynamicViewModelKey(dynamicDetailUuid,dynamicId,DynamicDetailViewModel::class.java),
            DynamicDetailViewModel::class.java)
    }

    companion object {

        /**
         * Callers must put the keys read by initArguments into the bundle.
         */
        fun getInstance(bundle: Bundle): DynamicImageDetailFragment {
            val dynamicDetailFragment = DynamicImageDetailFragment()
            dynamicDetailFragment.arguments = bundle
            return dynamicDetailFragment
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseDynamicDetail(param: DynamicEventManager.CloseDynamicDetail) {
        //关闭页面
        val value = mViewModel?.dynamicDetailLiveData?.value
        // Without a loaded detail the event is ignored; otherwise the activity finishes only for a
        // matching trendsId.
        val detailModel = value ?: return
        detailModel.dynamicRecommendBean?.let {
            if (TextUtils.equals(param.trendsId, it.trendsId)) {
                mActivity.finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCompanyAttention(param: EventManager.CompanyAttention) {
        //企业关注
        val model = param.model
        val value = mViewModel?.dynamicDetailLiveData?.value
        val detailModel = value ?: return
        detailModel.dynamicRecommendBean?.let {
            // Matched by orgId, not by trendsId, so any post from the followed organisation
            // updates.
            if (!TextUtils.equals(model.orgId, it.orgId)) {
                return
            }
            // Attention is encoded as 1 and no attention as 2. meFollow in onFriendAttention uses
            // 0 instead.
            it.favorited = if (model.isAttention == true) 1 else 2
            _binding.dynamicDetailTopView.updateAttentionState(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called before unregistering, while the view model still holds the detail.
        mViewModel?.judgeRefreshListWhenExit()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendAttention(param: EventManager.FriendAttention) {
        //好友关注
        val model = param.model
        val value = mViewModel?.dynamicDetailLiveData?.value
        val detailModel = value ?: return
        detailModel.dynamicRecommendBean?.let {
            // Matched against the author's imId.
            if (!TextUtils.equals(model.userImId, it.imId)) {
                return
            }
            it.meFollow = if (model.isAttention == true) 1 else 0
            _binding.dynamicDetailTopView.updateAttentionState(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPinTop(param: DynamicEventManager.PinTop) {
        //更新置顶状态
        val model = param.model
        val value = mViewModel?.dynamicDetailLiveData?.value
        val detailModel = value ?: return
        detailModel.dynamicRecommendBean?.let {
            if (!TextUtils.equals(model.trendsId, it.trendsId)) {
                return
            }
            // The bean is changed in place. The refresh event carries a fixed list of list type
            // codes.
            it.isUserTop = model.isUserTop
            //通知刷新动态列表
            EventBus.getDefault()
                .post(DynamicEventManager.RefreshMyDynamicList(arrayListOf(2, 13, 14, 7, 8)))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetPrivateOrPublic(param: DynamicEventManager.SetPrivateOrPublic) {
        //私密动态设置公开/私密
        val model = param.model
        val value = mViewModel?.dynamicDetailLiveData?.value
        val detailModel = value ?: return
        detailModel.dynamicRecommendBean?.let {
            if (!TextUtils.equals(model.trendsId, it.trendsId)) {
                return
            }
            // Only the privacy flag is copied; the content view then redraws its private marker
            // from the bean.
            it.privacySetting = model.privacySetting
            //刷新私密标识
            _binding.dynamicContentDetailView.updatePrivateState(it)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView registers EventBus and adds the comment fragment. The detail request comes
        // last, after all observers are attached.
        initView()
        initEventListener()
        initLiveDataObserve()
        initData()
    }

}
