/*
 * Shows one community topic: the topic id from the arguments goes into an activity-scoped view
 * model, a shared post list is embedded as a child fragment, and the header is drawn from two
 * LiveData streams. The topic detail stream fills the title, view count, share icon and collect
 * state. The collect-result stream patches the cached detail and redraws the collect controls.
 * onViewCreated fixes the order: arguments, views, list, listeners, then observers. Scrolling the
 * collapsing app bar moves the title into the title bar, together with the collect icon and bottom
 * line, only when the bar is fully collapsed, and moves them out when it leaves that state.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentDynamicTopicBinding
import com.norvozo.module_community.dialog.DynamicTopicShareDialog
import com.norvozo.module_community.entity.param.DynamicCollectParam
import com.norvozo.module_community.entity.result.DynamicTopicDetailData
import com.norvozo.module_community.model.DynamicTopicDetailModel
import com.norvozo.module_community.model.TopicCollectModel
import com.norvozo.module_community.utils.DynamicAnimUtils
import com.norvozo.module_community.utils.DynamicUtils
import com.norvozo.module_community.viewmodel.DynamicTopicViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.DynamicTopicShareModel
import com.tool.common.entity.JumpToDynamicAddParam
import com.tool.common.entity.TopicParamBean
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.invisible
import com.tool.common.expandfun.visible
import com.tool.common.helper.DelayTaskDispatcher
import com.tool.common.manager.GrayManager
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.util.AnimUtil
import com.tool.common.util.ClickUtils
import kotlin.math.abs
import com.tool.common.util.optional.Func0

/**
 * mActivity and mViewModel come from the base class, and mViewModel is nullable here, so every
 * access to it is guarded with a safe call.
 */
class DynamicTopicFragment :
    BaseMVVMFragment<DynamicTopicViewModel>(R.layout.fragment_dynamic_topic) {

    private val bindingDelegate = FragmentBindingDelegate(FragmentDynamicTopicBinding::class.java, false)
    /**
     * Holds the previous app bar offset, so the listener can tell whether the bar is collapsing or
     * expanding and whether it has just left full collapse.
     */
    private var lastOffset = 0

    private val binding by bindingDelegate

    private fun initData() {

    }

    override fun createViewModel(vmp: ViewModelProvider?) {
        // The provider is built on the activity, not this fragment, so the view model is shared
        // with the host activity and lives beyond this fragment's view; the vmp argument is
        // ignored.
        mViewModel = ViewModelProvider(mActivity).get(DynamicTopicViewModel::class.java)
    }

    private fun initEventListener() {
        binding.clCollect.setOnClickListener {
            // Rapid repeat taps are dropped so that one toggle does not send two requests.
            if (ClickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            // false marks the header card as the source, so the result later animates the small
            // card icon.
            collectTopic(false)
        }

        binding.layoutTopTitle.ivLeftIcon.setOnClickListener {
            mActivity.onBackPressed()
        }

        binding.layoutTopTitle.ivShareIcon.setOnClickListener {
            val dialog = DynamicTopicShareDialog(mActivity)
            val topicShareModel = DynamicTopicShareModel().apply {
                // Read from the last loaded detail; it stays null if the detail has not arrived
                // yet.
                shareUrl = mViewModel?.dynamicTopicDetailLiveData?.value?.data?.shareUrl
                topicTitle = mViewModel?.topicName
                topicId = mViewModel?.topicId
            }
            dialog.topicShareModel = topicShareModel
            dialog.show()
        }

        binding.layoutTopTitle.ivCollect.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            collectTopic(true)
        }

        // The supplier is a lambda, so the topic id and name are read when the add button asks for
        // them, after the detail load has set topicName.
        binding.dynamicAddButtonView.jumpParamSupplier = Func0 {
            JumpToDynamicAddParam().apply {
                topicList = ArrayList<TopicParamBean>().apply {
                    add(TopicParamBean().apply {
                        topicId = mViewModel?.topicId
                        topicName = mViewModel?.topicName
                    })
                }
            }
        }

        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                val totalScrollRange = appBarLayout?.totalScrollRange
                // verticalOffset runs from 0 when expanded down to -totalScrollRange when
                // collapsed. With a range of 300, going from -250 to -300 counts as collapsing and
                // reaches full collapse.
                if (abs(verticalOffset) > abs(lastOffset)) {
                    // totalScrollRange is an Int?, so a null appBarLayout makes this comparison
                    // false.
                    if (Math.abs(verticalOffset) == totalScrollRange) {
                        // Passes the same below-bar offset that initView sets, so the title
                        // returns from that starting point to 0 and fades in over 100.
                        DynamicAnimUtils.setTranslateWithAlpha(binding.layoutTopTitle.tvTitle, binding.layoutTopTitle.clRoot.height/2f+binding.layoutTopTitle.tvTitle.height/2f,0f, 0f, 1f, 100)
                        // The collect icon appears only if bindTopicDetail showed the info card,
                        // that is, if the detail had some content.
                        if (binding.clTopicInfo.isVisible) {
                            visible(binding.layoutTopTitle.ivCollect)
                        }
                        visible(binding.layoutTopTitle.viewBottomLine)
                        lastOffset = verticalOffset
                        return
                    }
                } else if (abs(verticalOffset) < abs(lastOffset)) {
                    // Fires only when leaving exact full collapse. With a range of 300, going from
                    // -300 to -290 animates the title out, and a later move from -290 to -280 does
                    // nothing.
                    if (Math.abs(lastOffset) == totalScrollRange) {
                        DynamicAnimUtils.setTranslateWithAlpha(binding.layoutTopTitle.tvTitle, 0f, binding.layoutTopTitle.clRoot.height/2f+binding.layoutTopTitle.tvTitle.height/2f,1f, 0f, 150)
                        invisible(binding.layoutTopTitle.ivCollect)
                        gone(binding.layoutTopTitle.viewBottomLine)
                    }
                }
                // An equal offset skips both branches and only records the value again.
                lastOffset = verticalOffset
            }
        })
    }

    private fun initArguments() {
        val arguments = arguments
        mViewModel?.apply {
            // Becomes null when no arguments were set; everything later reads topicId from the
            // view model.
            topicId = arguments?.getString("dynamic_topic_id")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first so the view model holds topicId before the listeners and observers use
        // it.
        initArguments()
        initView()
        //加载公共的帖子列表
        loadCommunityList()
        initEventListener()
        initLiveDataObserver()
        initData()
    }

    private fun initView() {
        binding.clRoot.setPadding(0, BatteryFitUtil.getStatusBarHeight(mActivity), 0, 0)
        if (shouldShowAddButton()) {
            visible(binding.dynamicAddButtonView)
        } else {
            gone(binding.dynamicAddButtonView)
        }
        // 标题初始位于标题栏下方，折叠时再移入
        DelayTaskDispatcher().addTask{
           // Reads clRoot and tvTitle heights, which are 0 until layout, so the assignment is run
           // through the dispatcher instead of directly.
           binding.layoutTopTitle.tvTitle.translationY = binding.layoutTopTitle.clRoot.height/2f+binding.layoutTopTitle.tvTitle.height/2f
        }.start()
        invisible(binding.layoutTopTitle.ivCollect)
        gone(binding.layoutTopTitle.viewBottomLine)
        invisible(binding.layoutTopTitle.ivShareIcon)
        // The content stays hidden until bindTopicDetail makes it visible.
        invisible(binding.clContent)
    }

    private fun shouldShowAddButton(): Boolean {
        return GrayManager.isShowCommunityAdd()
    }

    /**
     * 加载普通动态列表
     */
    private fun loadCommunityList() {
        val bundle = Bundle().apply {
            // The embedded list receives this source value in its bundle.
            putInt("FROM_SOURCE", 6)
        }
        // The loading state ends in the detail observer when page 1 arrives.
        showLoading()
        // commitAllowingStateLoss does not throw after state is saved, but the transaction can be
        // lost on restore.
        childFragmentManager.beginTransaction()
                .replace(binding.flContainer.id, CommunityListFragment.getInstance(bundle))
                .commitAllowingStateLoss()
    }

    /**
     * Toggles from the cached state: meCollect 1 sends an uncollect, and 0 or null sends a
     * collect. Returns true when no detail is loaded and nothing is sent; callers ignore the
     * result.
     */
    private fun collectTopic(isTopCollect: Boolean): Boolean {
        val dynamicTopicDetailBean = mViewModel?.dynamicTopicDetailLiveData?.value?.data ?: return true
        val isCollection = dynamicTopicDetailBean.meCollect != 1

        val collectModel = TopicCollectModel(
            topicId = mViewModel?.topicId,
            isCollect = isCollection,
            isTopCollect = isTopCollect
        )
        val dynamicCollectParam = DynamicCollectParam().apply {
            collectType = "TOPIC"
            collectId = mViewModel?.topicId
        }
        mViewModel?.collectTopic(dynamicCollectParam, collectModel)
        return false
    }

    private fun initLiveDataObserver() {
        mViewModel?.dynamicTopicDetailLiveData?.observe(viewLifecycleOwner, object : Observer<DynamicTopicDetailModel?> {
            override fun onChanged(entity: DynamicTopicDetailModel?) {
                if (entity == null) {
                    return
                }
                // Only page 1 carries the topic header; other pages are ignored here.
                if (entity.mPage == 1) {
                    cancelLoading()
                    entity.data?.let { data ->
                        if (mViewModel?.originalMeCollect == null) {
                            mViewModel?.originalMeCollect = data.meCollect
                        }
                        mViewModel?.topicName = data.topicName
                        bindTopicDetail(data)
                    }
                }
            }
        })

        mViewModel?.collectTopicLiveData?.observe(viewLifecycleOwner, { entity: TopicCollectModel? ->
            if (entity == null) {
                return@observe
            }
            val detailData = mViewModel?.dynamicTopicDetailLiveData?.value
            // Patches the cached detail in place without re-emitting, so the next collectTopic
            // toggles from the new state without a refetch.
            if (entity.isCollect) {
                detailData?.data?.meCollect = 1
            } else {
                detailData?.data?.meCollect = 0
            }
            // A title bar tap (isTopCollect true) scales the title bar icon, and a card tap scales
            // the small card icon.
            updateCollectState(entity.isCollect, entity.isTopCollect, !entity.isTopCollect)
        })
    }

    private fun updateCollectState(isCollection: Boolean?, isTopAnim: Boolean, isBottomAnim: Boolean) {
        if (isCollection == true) {
            // The target width is measured from the new label with the view's own paint, so the
            // button resizes to fit "已收藏" or "收藏".
            DynamicAnimUtils.doWidthAnim(binding.tvCollect, binding.tvCollect.paint.measureText("已收藏").toInt(), null, {
               binding.tvCollect.text =  "已收藏"
            })
            binding.ivCollectSmall.setImageResource(R.mipmap.dynamic_small_collection_yes)
            binding.layoutTopTitle.ivCollect.setImageResource(R.mipmap.dynamic_collection_yes)
        } else {
            DynamicAnimUtils.doWidthAnim(binding.tvCollect, binding.tvCollect.paint.measureText("收藏").toInt(), {
                binding.tvCollect.text = "收藏"
            }, null)
            binding.ivCollectSmall.setImageResource(R.mipmap.dynamic_small_collection_no)
            binding.layoutTopTitle.ivCollect.setImageResource(R.mipmap.dynamic_collection_no)
        }
        if (isTopAnim) {
            AnimUtil.setScale(binding.layoutTopTitle.ivCollect)
        }
        if (isBottomAnim) {
            AnimUtil.setScale(binding.ivCollectSmall)
        }

    }

    private fun bindTopicDetail(data: DynamicTopicDetailData) {
        binding.tvTopicTitle.text = mViewModel?.topicName
        binding.layoutTopTitle.tvTitle.text = mViewModel?.topicName
        // DynamicUtils formats the count, with "0" as its fallback argument, and the 次浏览 suffix
        // follows.
        binding.tvScanCount.text = "${DynamicUtils.getBeyondNumResult(data.viewNum, "0")}次浏览"
        // No scale animation on load; only user toggles animate.
        updateCollectState(data.meCollect == 1, false, false)
        if (!TextUtils.isEmpty(data.shareUrl)) {
            visible(binding.layoutTopTitle.ivShareIcon)
        } else {
            invisible(binding.layoutTopTitle.ivShareIcon)
        }
        // The card shows if any one of the four fields is non-null; when all are null it is gone,
        // which also keeps the collapsed collect icon hidden.
        if (data.meCollect != null || data.viewNum != null || data.shareUrl != null || data.topicName != null) {
            visible(binding.clTopicInfo)
        } else {
            gone(binding.clTopicInfo)
        }
        visible(binding.clContent)
    }


    companion object {
        /**
         * Callers should put "dynamic_topic_id" in the bundle, because initArguments reads the id
         * under that key.
         */
        fun getInstance(bundle: Bundle): DynamicTopicFragment {
            val dynamicTopicFragment = DynamicTopicFragment()
            dynamicTopicFragment.arguments = bundle
            return dynamicTopicFragment
        }
    }
}
