/*
 * Shows one community post in article form and hosts its comment list as a child fragment.
 * Arguments give the post id, a uuid and extra params, which select an activity-scoped view model;
 * the fragment then requests the detail and binds the result into the top, bottom, job card and
 * article views. When a comment id is passed, the screen scrolls down to the comment container
 * once the detail has been bound and the comment list has reported it rendered. EventBus events
 * change attention, privacy and pin state on the loaded bean, or close the page for the matching
 * post. Exposure start is saved on show and logged on hide.
 */
package com.norvozo.module_community.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentDynamicArticleDetailBinding
import com.norvozo.module_community.entity.param.DynamicDetailParam
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.entity.result.DynamicShowCommentModel
import com.norvozo.module_community.log.CommunityLogger
import com.norvozo.module_community.manager.DynamicEventManager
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

class DynamicArticleDetailFragment :
    BaseMVVMFragment<DynamicDetailViewModel>(R.layout.fragment_dynamic_article_detail) {

    private val bindingDelegate = FragmentBindingDelegate(
        FragmentDynamicArticleDetailBinding::class.java,
        false
    )
    private val binding: FragmentDynamicArticleDetailBinding by bindingDelegate

    private var dynamicId: String? = null
    private var dynamicDetailUuid: String? = null
    private var dynamicDetailExtraParams: DynamicDetailExtraParamBean? = null
    /**
     * Set by the first commentHasRenderLiveData emission and never reset; together with a non-zero
     * commentScrollOffset it gates scrollToCommentOffset.
     */
    private var commentRendered = false
    /**
     * Gap between the bottom edge of the top view and the top of the comment container, in pixels;
     * 0 means not yet measured, so no scroll happens.
     */
    private var commentScrollOffset = 0
    /**
     * Kept as a Lazy so the helper is only built when the exposure callbacks first use it.
     */
    private val pageExposeHelperLazy = lazy {
        PageExposeHelper()
    }
    /**
     * Stays 1 only when arguments is null; initArguments otherwise overwrites it, and
     * Bundle.getInt returns 0 when the key is absent.
     */
    private var fromSource: Int = 1

    private val pageExposeHelper: PageExposeHelper by pageExposeHelperLazy

    companion object {
        /**
         * The bundle should carry the keys read in initArguments; it is attached as-is without
         * copying.
         */
        fun getInstance(
            bundle: Bundle
        ): DynamicArticleDetailFragment {
            val mFragment = DynamicArticleDetailFragment()
            mFragment.arguments = bundle
            return mFragment
        }
    }

    /**
     * 主动获取视图在屏幕上的位置
     */
    private fun calculateScrollOffset() {
        val detailViewLocation = IntArray(2)
        val commentViewLocation = IntArray(2)
        binding.dynamicDetailTopView.getLocationOnScreen(detailViewLocation)
        binding.flCommentContainer.getLocationOnScreen(commentViewLocation)
        // Example: top view at y=100 with height 120 and comments at y=900 give 900 - 100 - 120 =
        // 680.
        commentScrollOffset =
            commentViewLocation[1] - detailViewLocation[1] - binding.dynamicDetailTopView.height
        // Both this path and the comment-rendered path call the scroll, because either may finish
        // first; the guard in scrollToCommentOffset lets only the one that runs once both values
        // are ready do the scroll.
        scrollToCommentOffset()
    }

    /**
     * 如果输入框遮挡评论列表的情况，把评论区域滑动到之下
     */
    private fun scrollToCommentIfOverlapped(): Boolean {
        val bottomViewLocation = IntArray(2)
        val commentViewLocation = IntArray(2)
        val detailViewLocation = IntArray(2)
        binding.dynamicDetailBottomView.getLocationOnScreen(bottomViewLocation)
        binding.flCommentContainer.getLocationOnScreen(commentViewLocation)
        binding.dynamicDetailTopView.getLocationOnScreen(detailViewLocation)
        // True when the comment top plus 35dp lies below the top of the bottom bar. Example:
        // comments at 1800 and bar at 1700 scroll the comments up by their gap to the top view.
        // Comments at 1500 give 1535 < 1700 and return false.
        if (commentViewLocation[1] + DisplayUtil.dip2px(35f) > bottomViewLocation[1]) {
            binding.scrollView.smoothScrollBy(
                0,
                commentViewLocation[1] - detailViewLocation[1] - binding.dynamicDetailTopView.height
            )
            return true
        }
        return false
    }

    override fun createViewModel(provider: ViewModelProvider?) {
        // Must run first, because the view model key below is built from dynamicDetailUuid and
        // dynamicId.
        initArguments()
        // Activity-scoped: any fragment in the same activity that builds the same key gets this
        // same instance.
        this.mViewModel = getActivityViewModel(
            DynamicUtils.getDynamicViewModelKey(
                dynamicDetailUuid,
                dynamicId,
                DynamicDetailViewModel::class.java
            ),
            DynamicDetailViewModel::class.java
        )
    }

    private fun initArguments() {
        arguments?.run {
            dynamicId = getString("dynamic_id")
            dynamicDetailUuid = getString("dynamic_detail_uuid")
            dynamicDetailExtraParams =
                getSerializable("DYNAMIC_DETAIL_EXTRA_PARAMS") as? DynamicDetailExtraParamBean
            // getSerializable with as? leaves the extra params null when the value is missing or
            // of another type.
            fromSource = getInt("dynamic_detail_from")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before initData starts the request, so the response is bound
        // through them.
        initView()
        initEventListener()
        initLiveDataObserve()
        initData()
    }

    private fun initData() {
        mViewModel?.run {
            val dynamicDetailParams = DynamicDetailParam()
            // Only the post id is sent; the result comes back through dynamicDetailLiveData.
            dynamicDetailParams.trendsId = dynamicId
            getDynamicDetail(dynamicDetailParams)
        }
    }

    private fun initEventListener() {
        LifecycleHelper().observe(this, object : LifecycleHelper.ExposureObserver {
            override fun onExposure() {
                super.onExposure()
                // Each time the page becomes visible the start time is saved again, so each hide
                // logs one visible span.
                pageExposeHelper.saveExposeStartTime()
            }

            override fun onHide() {
                super.onHide()
                // Logs only when a detail bean has loaded; hiding before the response logs
                // nothing.
                mViewModel?.dynamicDetailLiveData?.value?.dynamicRecommendBean?.run {
                    CommunityLogger.dotDynamicDetailExpose(
                        fromSource,
                        trendsId,
                        type,
                        imId,
                        userIdentity,
                        pageExposeHelper.formatExposeStartTime,
                        pageExposeHelper.currentFormatTime
                    )
                }
            }
        })
    }

    private fun initLiveDataObserve() {
        mViewModel?.run {
            // Null values are ignored; true shows the loading dialog and false dismisses it.
            showOrHideProgress?.observe(viewLifecycleOwner) {
                if (it == null) {
                    return@observe
                }
                if (it) {
                    showLoading()
                } else {
                    cancelLoading()
                }
            }
            dynamicDetailLiveData?.observe(viewLifecycleOwner) {
                if (it == null) {
                    return@observe
                }
                // A response without a bean shows a toast and closes the host activity rather than
                // leaving an empty page.
                if (it.dynamicRecommendBean == null) {
                    ToastUtils.show("详情数据不存在")
                    mActivity.finish()
                    return@observe
                }
                bindDynamicDetail(it.dynamicRecommendBean!!)
            }
            commentTotalCountLiveData?.observe(viewLifecycleOwner) {
                binding.dynamicDetailBottomView.setCommentCount(it)
            }
            commentHasRenderLiveData?.observe(viewLifecycleOwner) {
                commentRendered = true
                // The scroll is only wanted when the page was opened for a specific comment.
                if (!dynamicDetailExtraParams?.commentId.isNullOrEmpty()) {
                    DelayTaskDispatcher()
                        .addTask {
                            scrollToCommentOffset()
                        }
                        .start()
                }
            }
        }
    }

    private fun initView() {
        EventBus.getDefault().register(this)
        ImmersionBar.with(this, false).statusBarDarkFont(true).init()
        // Hidden until bindDynamicDetail makes it visible, so the empty layout is never shown; top
        // padding keeps it below the status bar.
        binding.clRoot.invisible()
        binding.clRoot.setPadding(0, BatteryFitUtil.getStatusBarHeight(mActivity), 0, 0)
        val bundle = Bundle()
        bundle.putString("dynamic_id", dynamicId)
        // The comment and reply ids go to the child so it can target them; the uuid lets it build
        // the same view model key.
        bundle.putString("comment_id", dynamicDetailExtraParams?.commentId)
        bundle.putString("reply_id", dynamicDetailExtraParams?.replyId)
        bundle.putString("dynamic_detail_uuid", dynamicDetailUuid)
        val commentFragment = DynamicCommentFragment.getInstance(bundle)
        childFragmentManager.beginTransaction()
            .replace(binding.flCommentContainer.id, commentFragment)
            .commitAllowingStateLoss()
        // Code 1 always asks for the comment input. Code 2 first tries to bring hidden comments
        // into view, and asks for the input only when no scroll was needed.
        binding.dynamicDetailBottomView.setClickCommentEntrance {
            when (it) {
                1 -> {
                    mViewModel?.showCommentLiveData?.value = DynamicShowCommentModel()
                }
                2 -> {
                    if (!scrollToCommentIfOverlapped()) {
                        mViewModel?.showCommentLiveData?.value = DynamicShowCommentModel()
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindDynamicDetail(dynamicRecommendBean: DynamicRecommendBean) {
        binding.dynamicDetailTopView.setData(dynamicRecommendBean)
        binding.dynamicDetailBottomView.setData(dynamicRecommendBean)
        binding.jobCardView.setData(dynamicRecommendBean)
        binding.articleDetailView.setData(dynamicRecommendBean)
        // The audit reason shows only for auditStatus 2 with a non-empty reason; every other case
        // hides the label.
        if (dynamicRecommendBean.auditStatus != null &&
            dynamicRecommendBean.auditStatus == 2 &&
            !TextUtils.isEmpty(dynamicRecommendBean.auditReason)
        ) {
            binding.tvAuditReason.text = "原因：${dynamicRecommendBean.auditReason}"
            binding.tvAuditReason.visible()
        } else {
            binding.tvAuditReason.gone()
        }
        binding.clRoot.visible()
        if (!dynamicDetailExtraParams?.commentId.isNullOrEmpty()) {
            // Measurement runs in a DelayTaskDispatcher task instead of inline, after clRoot was
            // made visible above.
            DelayTaskDispatcher()
                .addTask {
                    calculateScrollOffset()
                }
                .start()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseDynamicDetail(param: DynamicEventManager.CloseDynamicDetail) {
        // Events that arrive before the detail has loaded are ignored; the activity closes only
        // when the event's trendsId matches the shown post.
        mViewModel?.dynamicDetailLiveData?.value?.dynamicRecommendBean?.run {
            if (TextUtils.equals(param.trendsId, trendsId)) {
                mActivity.finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCompanyAttention(param: EventManager.CompanyAttention) {
        val attentionCompanyBean = param.model
        // Events for other organisations return early without touching the bean.
        mViewModel?.dynamicDetailLiveData?.value?.dynamicRecommendBean?.run {
            if (!TextUtils.equals(attentionCompanyBean.orgId, orgId)) {
                return
            }
            // favorited uses 1 for attention and 2 otherwise, while meFollow below uses 1 and 0.
            this.favorited = if (attentionCompanyBean.isAttention == true) 1 else 2
            binding.dynamicDetailTopView.updateAttentionState(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendAttention(param: EventManager.FriendAttention) {
        val attentionUserBean = param.model
        mViewModel?.dynamicDetailLiveData?.value?.dynamicRecommendBean?.run {
            if (!TextUtils.equals(attentionUserBean.userImId, imId)) {
                return
            }
            this.meFollow = if (attentionUserBean.isAttention == true) 1 else 0
            binding.dynamicDetailTopView.updateAttentionState(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetPrivateOrPublic(param: DynamicEventManager.SetPrivateOrPublic) {
        val setPrivateOrPublicModel = param.model
        // The bean inside the LiveData value is changed in place and not re-posted, so observers
        // do not fire; the views are updated directly instead.
        mViewModel?.dynamicDetailLiveData?.value?.dynamicRecommendBean?.run {
            if (!TextUtils.equals(setPrivateOrPublicModel.trendsId, trendsId)) {
                return
            }
            privacySetting = setPrivateOrPublicModel.privacySetting
            binding.articleDetailView.updatePrivateState(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPinTop(param: DynamicEventManager.PinTop) {
        val pinTopModel = param.model
        mViewModel?.dynamicDetailLiveData?.value?.dynamicRecommendBean?.run {
            if (!TextUtils.equals(pinTopModel.trendsId, trendsId)) {
                return
            }
            isUserTop = pinTopModel.isUserTop
            // After the pin flag changes, asks list pages to refresh for a fixed list of five
            // codes.
            EventBus.getDefault().post(
                DynamicEventManager.RefreshMyDynamicList(
                    arrayListOf(
                        2, 13,
                        16, 7, 8
                    )
                )
            )
        }
    }

    private fun scrollToCommentOffset() {
        // Skips when no offset has been measured or the comments have not rendered yet.
        if (commentScrollOffset != 0 && commentRendered) {
            binding.scrollView.smoothScrollTo(
                0, commentScrollOffset
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called on each view destruction, before unregistering.
        mViewModel?.judgeRefreshListWhenExit()
        // Pairs with the register call in initView, so events stop reaching a fragment whose
        // binding is gone.
        EventBus.getDefault().unregister(this)
    }
}
