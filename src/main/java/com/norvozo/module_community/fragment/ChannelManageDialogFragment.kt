/*
 * A bottom-sheet dialog for editing the user's channel list: channels passed in the arguments
 * become the selected set, and the activity-scoped view model supplies recommended channels for
 * the adapter. Toggling a recommendation adds it to or removes it from the my-channel view.
 * Removing a channel there drops it from allSelectList and refreshes the adapter, and a drag swap
 * copies the view's order back into allSelectList; each of these sets hasChanges. On dismiss, a
 * changed list is saved and posted over EventBus with any clicked channel, while an unchanged list
 * with a click only posts a tab selection.
 */
package com.norvozo.module_community.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.RecommendChannelFirstLevelAdapter
import com.norvozo.module_community.databinding.FragmentDynamicChannelManageBinding
import com.norvozo.module_community.entity.result.ChannelBean
import com.norvozo.module_community.log.CommunityLogger
import com.norvozo.module_community.manager.DynamicEventManager
import com.norvozo.module_community.viewmodel.ChannelManageViewModel
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseBottomDialogFragment
import com.tool.common.entity.SecondLevelTabBean
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.helper.LifecycleHelper
import com.tool.common.helper.PageExposeHelper

import org.greenrobot.eventbus.EventBus
import com.tool.common.util.optional.Action2
import com.tool.common.util.optional.Action1

class ChannelManageDialogFragment : BaseBottomDialogFragment() {
    private val bindingDelegate = FragmentBindingDelegate(FragmentDynamicChannelManageBinding::class.java, false)
    private val binding by bindingDelegate

    private lateinit var firstLevelAdapter: RecommendChannelFirstLevelAdapter

    private var viewModel: ChannelManageViewModel? = null
    private val pageExposeHelper by lazy { PageExposeHelper() }

    // 标记是否变化
    private var hasChanges = false

    // 首次显示标志，防止多次请求数据
    private var isFirstResume = true

    // 所有选中
    private val allSelectList by lazy { ArrayList<ChannelBean>() }

    // 记录点击的频道，用于回调
    private var selectedChannel : ChannelBean? = null

    protected override fun getLayoutResId(): Int {
        return R.layout.fragment_dynamic_channel_manage
    }

    override fun getWindowHeight(): Int {
            val screenHeight = DisplayUtil.getScreenHeight()
            // Multiplying before the integer division keeps precision; for example, a 1624 px
            // screen gives 1624 * 685 / 812 = 1370 px.
            return (screenHeight * 685 / 812)
    }

    override fun onAfterViewCreated() {
        // ViewModelProvider scoped to the host activity returns the same instance to any other
        // caller using that activity.
        viewModel = ViewModelProvider(mActivity).get(ChannelManageViewModel::class.java)
        // The arguments must fill allSelectList before any channel list is rendered, because
        // rendering reads from it.
        readChannelArguments()
        // This must run before initEventListener, which touches the lateinit firstLevelAdapter and
        // would throw if it were still unset.
        initView()
        initLiveDataObserve()
        initEventListener()
    }

    private fun initEventListener() {
        val lifecycleHelper = LifecycleHelper()
        // The start time is recorded when the page is exposed and logged together with the current
        // time when it hides.
        lifecycleHelper.observe(this, object : LifecycleHelper.ExposureObserver {
            override fun onExposure() {
                super.onExposure()
                pageExposeHelper.saveExposeStartTime()
            }

            override fun onHide() {
                super.onHide()
                CommunityLogger.dotAllChannelExpose(
                    pageExposeHelper.formatExposeStartTime,
                    pageExposeHelper.currentFormatTime
                )
            }
        })

        binding.commonTitleView.setRightIconClickAction { onCloseClicked(it) }
        firstLevelAdapter.channelSelectAction = Action2 { bean, isSelect -> onChannelSelectChanged(bean, isSelect) }
        binding.dynamicMyChannelView.removeChannelAction = Action1 { onRemoveChannel(it) }
        binding.dynamicMyChannelView.clickMyChannelItemAction = Action1 { onMyChannelClicked(it) }
        binding.dynamicMyChannelView.setOnSwapedAction { syncMyChannelList() }
    }

    private fun initLiveDataObserve() {
        viewModel?.showOrHideProgress?.observe(this) {
            // Null emissions are ignored; true shows the loading indicator and false cancels it.
            if (it == null) {
                return@observe
            }
            if (it) {
                showLoading()
            } else {
                cancelLoading()
            }
        }
        viewModel?.channelListLiveData?.observe(this) { onChannelListChanged(it) }
    }

    private fun initView() {
        firstLevelAdapter = RecommendChannelFirstLevelAdapter(mActivity)
        binding.rvRecommendList.adapter = firstLevelAdapter
    }

    /**
     * 同步自定义view数据至当前的数据
     */
    private fun syncMyChannelList() {
        // The list is refilled in place rather than replaced, because the adapter holds this same
        // instance (see renderChannels).
        allSelectList.clear()
        allSelectList.addAll(binding.dynamicMyChannelView.getMyChannelData())
        // 顺序变化，标记有变化
        hasChanges = true
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onChannelSelectChanged(bean: ChannelBean?, isSelect: Boolean?) {
        bean?.let {
            // A null bean is ignored, and a null isSelect is treated as a deselect.
            if (isSelect == true) {
                binding.dynamicMyChannelView.addChannel(it)
            } else binding.dynamicMyChannelView.removeChannel(it)

            // 列表变化，标记有变化
            hasChanges = true
        }
    }

    private fun onRemoveChannel(bean: ChannelBean?) {
        bean?.let {
            // The adapter shares allSelectList, so this redraw lets it reflect the removed
            // channel's unselected state.
            allSelectList.remove(it)
            // 更新二级列表
            firstLevelAdapter.notifyDataSetChanged()

            // 移除则表示有变化
            hasChanges = true
        }
    }

    private fun onMyChannelClicked(bean: ChannelBean) {
        selectedChannel = bean
        CommunityLogger.dotChannelClick(bean.channelCode, bean.channelName)
        // Dismissing leads to onDismiss, which posts either a refresh or a tab selection for this
        // channel.
        dismissAllowingStateLoss()
    }

    private fun onChannelListChanged(pair: Pair<*, List<ChannelBean>?>?) {
        binding.nestedScrollView.visible()
        // Only the second element of the pair is used; a null pair renders as a null list.
        val channelList = pair?.second
        renderChannels(channelList)
    }

    private fun readChannelArguments() {
        arguments?.let {
            // The safe cast yields null when the key is absent or holds another type, and then
            // nothing is added.
            val channelList = it.getSerializable(KEY_CHANNEL_LIST) as? ArrayList<SecondLevelTabBean>
            channelList?.forEach { secondLevelTabBean ->
                allSelectList.add(ChannelBean().apply {
                    this.channelCode = secondLevelTabBean.channelCode
                    this.channelName = secondLevelTabBean.channelName
                    this.fixedStatus = secondLevelTabBean.fixedStatus
                })
            }
        }
    }

    private fun renderChannels(channelList: List<ChannelBean>?) {
        // The adapter receives the same list instance, while the my-channel view gets its own
        // copy.
        firstLevelAdapter.allSelectList = allSelectList
        binding.dynamicMyChannelView.renderData(ArrayList<ChannelBean>().also { it.addAll(allSelectList) })

        renderRecommendList(channelList)
    }

    private fun renderRecommendList(channelList: List<ChannelBean>?) {
        val filterList: ArrayList<ChannelBean>? = channelList?.let {
            val result = ArrayList<ChannelBean>()
            for (item in it) {
                // Only channels with at least one child are kept; for example, from three channels
                // where one has no children, two are shown.
                if (LList.getCount(item.children) > 0) {
                    result.add(item)
                }
            }
            result
        }

        if (LList.getCount(filterList) > 0) {
            binding.groupRecommend.visible()
            val deepCopyList = ArrayList<ChannelBean>()

            deepCopyList.addAll(filterList!!)
            // The adapter is given a fresh list holding the filtered items rather than filterList
            // itself.
            firstLevelAdapter.setNewInstance(deepCopyList)
        } else {
            binding.groupRecommend.gone()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Changes take priority: the clicked channel travels inside RefreshChannelTabs instead of
        // getting a separate selection event.
        if (hasChanges) {
            // 如果有变化，则需要保存，并且刷新频道列表，选中当前点击的频道
            viewModel?.saveChannelDataToLocal(allSelectList)
            EventBus.getDefault().post(DynamicEventManager.RefreshChannelTabs(allSelectList, selectedChannel))
        } else if (selectedChannel != null) {
            // 无变化，但是点击了某个topic
            EventBus.getDefault().post(DynamicEventManager.SelectChannelTab(selectedChannel!!))
        }
        // Clearing the click keeps a later dismiss from posting the same selection again.
        selectedChannel = null
    }


    override fun onResume() {
        super.onResume()
        // The flag makes the request happen only on the first resume, so returning to the dialog
        // does not reload the data.
        if (isFirstResume) {
            isFirstResume = false
            viewModel?.getSelectChannelList()
        }
    }

    companion object {
        private const val KEY_CHANNEL_LIST = "CHANNEL_TAB_LIST"
        /**
         * The bundle becomes the fragment's arguments, which readChannelArguments reads as a
         * serializable list of SecondLevelTabBean under KEY_CHANNEL_LIST.
         */
        fun getInstance(bundle: Bundle) = ChannelManageDialogFragment().also { it.arguments = bundle }
    }
}
