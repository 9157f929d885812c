/*
 * Bottom dialog for picking one channel from a two-level list, with categories on the left and the
 * chosen category's channels on the right. It takes its own view model and DynamicAddViewModel
 * from the activity scope, so they are shared with the screen that opened it. onAfterViewCreated
 * reads the preselected channel from the arguments, builds the adapters and list helpers, observes
 * LiveData and wires clicks. The first onResume requests the channel list, and the LiveData result
 * renders the categories and opens the category holding the preselected channel, or the first one.
 * Confirm posts the chosen ChannelBean to finishSelectChannelLiveData and dismisses, while a
 * failed load just dismisses.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.ChannelCategoryAdapter
import com.norvozo.module_community.adpter.ChannelSelectAdapter
import com.norvozo.module_community.databinding.FragmentDynamicSelectChannelBinding
import com.norvozo.module_community.entity.result.ChannelBean
import com.norvozo.module_community.viewmodel.DynamicAddViewModel
import com.norvozo.module_community.viewmodel.SelectChannelViewModel
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseBottomDialogFragment
import com.tool.common.expandfun.dp2px
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.manager.ListLoadHelper
import com.tool.common.ui.decoration.UltraSpaceItemDecoration

class SelectChannelDialogFragment : BaseBottomDialogFragment() {

    companion object {
        fun getInstance(bundle: Bundle): SelectChannelDialogFragment {
            val dialogFragment = SelectChannelDialogFragment()
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    /**
     * Activity-scoped, so the instance outlives this dialog; its dynamicAddViewModel field is set
     * right after it is obtained.
     */
    private var viewModel: SelectChannelViewModel? = null

    private lateinit var channelCategoryAdapter: ChannelCategoryAdapter
    private lateinit var channelSelectAdapter: ChannelSelectAdapter

    //Channel
    private lateinit var leftListLoadHelper: ListLoadHelper<ChannelBean>
    private lateinit var rightListLoadHelper: ListLoadHelper<ChannelBean>

    /**
     * Channel handed in by the opener; null when the argument is missing or not a ChannelBean,
     * because of the as? cast.
     */
    private var initialChannel: ChannelBean? = null

    private val _binding by FragmentBindingDelegate(
        FragmentDynamicSelectChannelBinding::class.java,
        false
    )


    override fun getLayoutResId(): Int {
        return R.layout.fragment_dynamic_select_channel
    }

    override fun getWindowHeight(): Int {
        // Scales the screen height by 557/812, e.g. 1624 px gives 1624 * 557 / 812 = 1114 px;
        // multiplying first keeps integer truncation to one final step.
        return DisplayUtil.getScreenHeight() * 557 / 812
    }

    override fun onAfterViewCreated() {
        // The view models must be set before initView, which reads dynamicAddViewModel to decide
        // the preselection.
        viewModel = ViewModelProvider(mActivity).get(SelectChannelViewModel::class.java)
        viewModel?.dynamicAddViewModel =
            ViewModelProvider(mActivity).get(DynamicAddViewModel::class.java)

        readArguments()
        initView()
        initLiveDataObserve()
        initEventListener()
    }


    override fun onResume() {
        super.onResume()

        // The list is loaded only on the first resume, so later resumes keep the current list and
        // selection instead of reloading.
        if (firstResume) {
            firstResume = false

            //首次显示时加载频道列表
            viewModel?.getSelectChannelList()
        }
    }


    private var firstResume = true

    private fun readArguments() {

        //传递进来的参数
        val bundle = arguments
        if (bundle != null) {
            initialChannel = bundle.getSerializable("SELECT_CHANNEL_BEAN") as? ChannelBean
        }
    }


    private fun initView() {

        //只修改左边Title
        _binding.commonTitleView.setLeftTextVisibility(View.VISIBLE)

        //添加间距
        _binding.rvRight.addItemDecoration(UltraSpaceItemDecoration.Builder().dividerWidth(15.dp2px(), 0).build())

        //recyclerView左边
        channelCategoryAdapter = ChannelCategoryAdapter(mActivity)
        _binding.rvLeft.adapter = channelCategoryAdapter

        //recyclerView右边
        channelSelectAdapter = ChannelSelectAdapter(mActivity)
        _binding.rvRight.adapter = channelSelectAdapter

        //已经传递了一个Channel
        var hasChannel = false
        viewModel?.run {
            hasChannel = dynamicAddViewModel?.isChannelNotEmpty(initialChannel) ?: false
        }

        if (hasChannel) {
            channelSelectAdapter.selectChannel = initialChannel
        }

        leftListLoadHelper = ListLoadHelper(mActivity, null, _binding.rvLeft, channelCategoryAdapter)
        rightListLoadHelper = ListLoadHelper(mActivity, null, _binding.rvRight, channelSelectAdapter)
    }

    private fun initLiveDataObserve() {

        viewModel?.showOrHideProgress?.observe(this, Observer {

            // A null value is ignored, leaving the loading state unchanged.
            if (it == null) return@Observer

            if (it) {
                showLoading()
            } else {
                cancelLoading()
            }
        })

        viewModel?.channelListLiveData?.observe(this, Observer {
            onChannelListLoaded(it)
        })
    }

    private fun onChannelListLoaded(it: Pair<Boolean, List<ChannelBean>?>?) {

        // A null Pair gives a null isSuccess, which falls into the failure branch and dismisses
        // the dialog.
        val isSuccess = it?.first
        val channelList = it?.second

        //成功获取数据
        if (isSuccess == true) {
            // The left list is rendered even when empty; only the right panel is hidden in that
            // case.
            leftListLoadHelper.renderSuccessUI(1, channelList)

            if (LList.getCount(channelList) > 0) {

                _binding.clRight.visible()

                val targetChannelIndex: Pair<Int, Int>? =
                    viewModel?.getTargetChannelIndex(channelList!!, initialChannel)

                val first = targetChannelIndex?.first
                val second = targetChannelIndex?.second

                // Only the first index picks the category, and the second is checked but not used
                // here: (2, 5) opens category 2, while null or any negative index such as (-1, -1)
                // falls back to category 0.
                if (first != null && second != null && first >= 0 && second >= 0) {
                    //选择分类
                    selectCategory(first)
                } else {
                    selectCategory(0)
                }

                // Reflects any preselection: a channel carried over from initialChannel makes the
                // confirm text dark at once.
                updateConfirmColor()
            } else {
                _binding.clRight.gone()
            }
        }
        //获取数据失败
        else {
            // A failed load closes the dialog without showing anything.
            dismissAllowingStateLoss()
        }
    }


    private fun initEventListener() {

        //顶部点击事件
        _binding.commonTitleView.setLeftTextClickAction {
            dismissAllowingStateLoss()
        }
        _binding.commonTitleView.setRightTextClickAction {
            onConfirmClick()
        }

        //左侧分类recyclerView
        channelCategoryAdapter.setOnItemClickListener { _, _, position ->
            onCategoryItemClick(position)
        }

        //右侧ChannelSelect接口
        channelSelectAdapter.setOnItemClickListener { _, _, position ->
            onChannelItemClick(position)
        }
    }

    private fun onChannelItemClick(position: Int) {

        val channelBean = LList.getElement(channelSelectAdapter.data, position)

        if (channelBean == null) return

        // Only one channel is selected at a time, stored on the adapter, so it persists when
        // switching categories; notifyDataSetChanged redraws all rows so the old highlight clears.
        channelSelectAdapter.selectChannel = channelBean
        channelSelectAdapter.notifyDataSetChanged()

        updateConfirmColor()
    }

    private fun onConfirmClick() {

        // With nothing selected, confirm does nothing and the dialog stays open; the grey text
        // colour reflects this state.
        val selectChannel = channelSelectAdapter.selectChannel ?: return

        // postValue delivers on the main thread later, so observers receive the channel after
        // dismissAllowingStateLoss has been called.
        viewModel?.dynamicAddViewModel?.finishSelectChannelLiveData?.postValue(
            selectChannel
        )

        dismissAllowingStateLoss()
    }


    private fun onCategoryItemClick(position: Int) {

        selectCategory(position)
    }

    private fun selectCategory(position: Int) {

        // A null category leaves both lists and the highlight as they were; otherwise the right
        // list is replaced by that category's children.
        val category = LList.getElement(channelCategoryAdapter.data, position)
        if (category != null) {
            rightListLoadHelper.renderSuccessUI(1, category.children)

            channelCategoryAdapter.selectPosition = position
            channelCategoryAdapter.notifyDataSetChanged()
        }
    }

    //更新右边确定按钮的颜色
    private fun updateConfirmColor() {
        // Dark text when a channel is selected, grey when none is.
        if (channelSelectAdapter.selectChannel != null) {
            _binding.commonTitleView.setRightTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF333333
                )
            )
        } else {
            _binding.commonTitleView.setRightTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF999999
                )
            )
        }
    }
}
