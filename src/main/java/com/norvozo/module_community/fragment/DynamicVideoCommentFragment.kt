/*
 * Shows a dynamic's detail and its comments inside a bottom sheet that starts collapsed with zero
 * peek height and is expanded once setup has run. It shares a DynamicDetailViewModel fetched
 * through getActivityViewModel under a key built from the two bundle ids, so createViewModel reads
 * the arguments before the view model is looked up. onViewCreated configures the sheet, embeds
 * DynamicCommentFragment with the same arguments, and observes detail and comment-count LiveData
 * to fill the top, content and bottom views. EventBus subscribers update the follow state of the
 * shown dynamic. They are registered in initView and unregistered in onDestroyView.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvozo.module_community.R
import com.norvozo.module_community.constant.CommunityConstant
import com.norvozo.module_community.databinding.FragmentDynamicVideoCommentBinding
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.entity.result.DynamicShowCommentModel
import com.norvozo.module_community.utils.DynamicUtils
import com.norvozo.module_community.viewmodel.DynamicDetailViewModel
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.helper.DelayTaskDispatcher
import com.tool.common.manager.EventManager
import com.tool.common.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DynamicVideoCommentFragment :
    BaseMVVMFragment<DynamicDetailViewModel>(R.layout.fragment_dynamic_video_comment) {
    companion object {
        /**
         * The bundle should carry "dynamic_id" and "dynamic_detail_uuid" for initArguments. It is
         * also handed unchanged to the embedded comment fragment.
         */
        fun getInstance(bundle: Bundle): DynamicVideoCommentFragment {
            return DynamicVideoCommentFragment().apply {
                arguments = bundle
            }
        }
    }

    private val getBinding: FragmentDynamicVideoCommentBinding by FragmentBindingDelegate(
        FragmentDynamicVideoCommentBinding::class.java,
        true
    )

    /**
     * Built in initView from clRoot. Until then it is null, so expandSheet and hide do nothing and
     * isShowing returns false.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Added once to the behavior and removed in onDestroyView. It reads callback on every event,
     * so a listener set or cleared later still takes effect.
     */
    private val internalCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            callback?.onSlide(bottomSheet, slideOffset)
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            callback?.onStateChanged(bottomSheet, newState)
        }

    }
    var callback: BottomSheetBehavior.BottomSheetCallback?
        get() = bottomSheetCallback
        set(value) {
            bottomSheetCallback = value
        }

    /**
     * Both ids are read in createViewModel to build the view model key.
     */
    private var dynamicId: String? = null
    private var dynamicDetailUuid: String? = null


    /**
     * 滚动到评论发送栏位置
     * ->true 执行了滚动和高亮
     */
    private fun scrollToComments(): Boolean {
        val bottomLocation = IntArray(2)
        val commentLocation = IntArray(2)
        val topLocation = IntArray(2)
        getBinding.dynamicDetailBottomView.getLocationOnScreen(bottomLocation)
        getBinding.flCommentContainer.getLocationOnScreen(commentLocation)
        getBinding.dynamicDetailTopView.getLocationOnScreen(topLocation)
        // The scroll runs only when the comment container's top plus 35dp lies below the bottom
        // bar's top. Example: comment y 1800, 35dp = 105px, bar y 1700 gives 1905 > 1700, so it
        // scrolls. With top view y 100 and height 150, the scroll is 1800 - 100 - 150 = 1550px,
        // which lines the container up under the top bar.
        if (commentLocation[1] + DisplayUtil.dip2px(35F) > bottomLocation[1]) {
            getBinding.scrollView.smoothScrollBy(
                0,
                commentLocation[1] - topLocation[1] - getBinding.dynamicDetailTopView.height
            )
            return true
        }
        return false
    }

    private fun initArguments() {
        dynamicId = arguments?.getString("dynamic_id")
        dynamicDetailUuid =
            arguments?.getString("dynamic_detail_uuid")
    }

    private fun initLiveDataObserve() {
        // A null model is ignored. A model without a bean shows a toast and leaves the views
        // unchanged.
        mViewModel?.dynamicDetailLiveData?.observe(viewLifecycleOwner) { dynamicDetailModel ->
            if (dynamicDetailModel == null) {
                return@observe
            }
            val dynamicRecommendBean = dynamicDetailModel.dynamicRecommendBean
            if (dynamicRecommendBean == null) {
                ToastUtils.show("详情数据不存在")
                return@observe
            }
            renderDynamic(dynamicRecommendBean)
        }
        mViewModel?.commentTotalCountLiveData?.observe(viewLifecycleOwner) {
            // Each new total is pushed straight into the bottom bar's comment count.
            getBinding.dynamicDetailBottomView.setCommentCount(it)
        }
    }

    private fun initEventListener() {

    }

    private fun initData() {
    }

    private fun initView() {
        // This registration must be paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this)
        bottomSheetBehavior = BottomSheetBehavior.from(getBinding.clRoot)
        getBinding.dynamicDetailTopView.run {
            setLeftIconGone()
            setMoreIconGone()
        }
        // Sets the sheet height to the shared slide-layer height before the behavior states are
        // applied.
        getBinding.clRoot.layoutParams.height = CommunityConstant.slideLayerHeight
        // With a peek height of 0, the collapsed state is invisible. skipCollapsed makes a
        // downward drag from expanded go straight to hidden.
        bottomSheetBehavior?.peekHeight = 0
        bottomSheetBehavior?.skipCollapsed = true
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior?.addBottomSheetCallback(internalCallback)
        bottomSheetBehavior?.isHideable = true
        // Reuses this fragment's arguments so the child resolves the same dynamic. It falls back
        // to an empty Bundle when there are none.
        val commentFragment = DynamicCommentFragment.getInstance(arguments ?: Bundle())
        childFragmentManager.beginTransaction()
            .replace(getBinding.flCommentContainer.id, commentFragment)
            .commitAllowingStateLoss()
        // Code 1 opens the comment input directly. Code 2 scrolls to the comments, and opens the
        // input only when no scroll was needed. Null and other codes are ignored.
        getBinding.dynamicDetailBottomView.setClickCommentEntrance {
            if (it != null) {
                if (it == 1) {
                    mViewModel?.showCommentLiveData?.value = DynamicShowCommentModel()
                } else if (it == 2 && !scrollToComments()) {
                    //2： 滚动到底部
                    mViewModel?.showCommentLiveData?.value = DynamicShowCommentModel()
                }
            }
        }
        // Expansion is queued through DelayTaskDispatcher rather than set here, after the state
        // was forced to collapsed above.
        DelayTaskDispatcher()
            .addTask { expandSheet() }
            .start()
    }

    private fun renderDynamic(dynamicRecommendBean: DynamicRecommendBean) {
        getBinding.dynamicDetailTopView.setData(dynamicRecommendBean)
        getBinding.dynamicContentDetailView.setData(dynamicRecommendBean)
        // The lambda posts true to relatedJobsShowLiveData. postValue delivers it asynchronously
        // on the main thread.
        getBinding.dynamicDetailBottomView.setData(dynamicRecommendBean) {
            //显示查询岗位
            mViewModel?.relatedJobsShowLiveData?.postValue(true)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEventListener()
        initLiveDataObserve()
        initData()
    }

    override fun createViewModel(provider: ViewModelProvider?) {
        // This must run first, because the view model key is derived from dynamicDetailUuid and
        // dynamicId.
        initArguments()
        mViewModel = getActivityViewModel(
            DynamicUtils.getDynamicViewModelKey(
                dynamicDetailUuid, dynamicId, DynamicDetailViewModel::class.java
            ),
            DynamicDetailViewModel::class.java
        )
        Log.e("======", "=====B===${mViewModel.hashCode()}")
    }

    private fun expandSheet() {
        bottomSheetBehavior?.let {
            // The sheet expands only from collapsed or hidden. Dragging, settling or
            // already-expanded sheets are left as they are.
            if (it.state == BottomSheetBehavior.STATE_COLLAPSED || it.state == BottomSheetBehavior.STATE_HIDDEN) {
                it.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    fun hide() {
        bottomSheetBehavior?.let {
            // The sheet hides only when fully expanded. A sheet that is mid-drag or settling is
            // not touched.
            if (it.state == BottomSheetBehavior.STATE_EXPANDED) {
                it.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    fun isShowing(): Boolean {
        // Returns false during dragging and settling, even if the sheet is partly visible.
        return bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCompanyAttention(param: EventManager.CompanyAttention) {
        val companyAttentionModel = param.model
        // Events that arrive before the detail has loaded are dropped.
        val dynamicRecommendBean = mViewModel?.dynamicDetailLiveData?.value?.dynamicRecommendBean
        if (dynamicRecommendBean == null) {
            return
        }
        if (!TextUtils.equals(
                companyAttentionModel.orgId,
                dynamicRecommendBean.orgId
            )
        ) {
            return
        }
        // favorited uses 1 and 2, while meFollow below uses 1 and 0. The bean is changed in place
        // without a new LiveData emission, so only the top view is refreshed here.
        dynamicRecommendBean.favorited = if (companyAttentionModel.isAttention == true) 1 else 2
        getBinding.dynamicDetailTopView.updateAttentionState(dynamicRecommendBean)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Detaches the forwarding callback so the behavior stops reporting to this fragment after
        // its view is destroyed.
        bottomSheetBehavior?.removeBottomSheetCallback(internalCallback)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendAttention(param: EventManager.FriendAttention) {
        val friendAttentionModel = param.model
        // Matches on the IM id rather than orgId, so only the author of the shown dynamic is
        // affected.
        val dynamicRecommendBean = mViewModel?.dynamicDetailLiveData?.value?.dynamicRecommendBean
        if (dynamicRecommendBean == null) {
            return
        }
        if (!TextUtils.equals(
                friendAttentionModel.userImId,
                dynamicRecommendBean.imId
            )
        ) {
            return
        }
        // meFollow is set to 1 for followed and 0 otherwise, then the top view redraws its follow
        // state.
        dynamicRecommendBean.meFollow = if (friendAttentionModel.isAttention == true) 1 else 0
        getBinding.dynamicDetailTopView.updateAttentionState(dynamicRecommendBean)
    }
}
