/*
 * Shows a bottom-sheet dialog for managing the products mounted to a live room, with two pager
 * tabs: the product library and the mounted list, each a child fragment. On creation it takes two
 * activity-scoped view models, seeds the selected id lists from the arguments, and builds the
 * pager and its indicator. When mounted ids already exist, it switches to the mounted tab after a
 * short delay. LiveData on the view model drives the tab badges, tab switching and closing, and
 * dismissing posts true to the global finish LiveData.
 */
package com.norvozo.module_community.fragment

import android.content.DialogInterface
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentMountProductBinding
import com.norvozo.module_community.viewmodel.MountProductViewModel
import com.norvozo.module_live.entity.result.LiveDetail
import com.norvozo.ui_base_module.view.indicator.ScaleTransitionPagerTitleView
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseBottomDialogFragment
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseVpAdapter
import com.tool.common.entity.result.LiveRoomMountProductList
import com.tool.common.helper.ViewPagerHelper
import com.tool.common.util.AppUtil
import com.tool.common.util.ViewUtils
import com.tool.common.viewmodel.MountProductGlobalViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 * 挂载商品
 */
class MountProductDialogFragment : BaseBottomDialogFragment() {
    private val bindingDelegate = FragmentBindingDelegate(FragmentMountProductBinding::class.java, false)
    private val _binding by bindingDelegate
    private lateinit var baseVpAdapter: BaseVpAdapter
    private lateinit var indicatorTitles: ArrayList<String>
    private var commonNavigator: CommonNavigator? = null
    /**
     * Null until onAfterViewCreated runs; because it is scoped to the activity, any fragment
     * asking the same activity for MountProductViewModel gets this instance.
     */
    private var viewModel: MountProductViewModel? = null
    private val fragments = ArrayList<BaseFragment>()

    companion object {
        // Tab types that the changeTabLiveData observer maps to pager positions 0 and 1.
        const val TAB_TYPE_ALL_PRODUCT = 1
        const val TAB_TYPE_MOUNT_PRODUCT = 2

        fun getInstance(bundle: Bundle) = MountProductDialogFragment().apply {
            arguments = bundle
        }
    }

    override fun getLayoutResId() = R.layout.fragment_mount_product

    /**
     * Leaves a gap of 88dp, converted to pixels, between the top of the screen and the dialog.
     */
    override fun getWindowHeight() = DisplayUtil.getScreenHeight() - DisplayUtil.dip2px(88f)

    /**
     * The view models come first because loadArguments writes into them, and initView must run
     * before setupFragments and initViewPagerAndIndicator because it creates the lateinit adapter
     * and titles they rely on.
     */
    override fun onAfterViewCreated() {
        viewModel = ViewModelProvider(mActivity)[MountProductViewModel::class.java]
        viewModel?.mountProductGlobalViewModel =
            ViewModelProvider(mActivity)[MountProductGlobalViewModel::class.java]
        loadArguments()
        initView()
        initLiveDataObserve()
        initEventListener()
        setupFragments()
        initViewPagerAndIndicator()
        initData()
    }

    private fun initData() {
        // The adapter receives the fragments only here, after setupFragments has filled the list.
        baseVpAdapter.setNewFragments(fragments)
        val mountProductIdList = viewModel?.mountProductGlobalViewModel?.mountProductIdList
        val count = LList.getCount(mountProductIdList)
        // The count is the id list chosen in loadArguments, so the dialog opens on the mounted tab
        // only when at least one id was passed in.
        if (count > 0) {
            // The switch is posted 100 ms later instead of running during view creation.
            AppUtil.runOnUiThreadDelayed({
                changeTabToSelectedList()
            }, 100)
        }
    }

    private fun initEventListener() {
        _binding.commonTitleView.setRightIconClickAction {
            dismissAllowingStateLoss()
        }
        ViewPagerHelper.bindIndicatorWithViewPager(_binding.viewPager2, _binding.magicIndicatorTitle)
    }


    private fun initLiveDataObserve() {
        // A null count becomes 0, which makes updateTabBadge show the plain title.
        viewModel?.changeAllProductNum?.observe(this) {
            updateAllProductNum(it ?: 0)
        }
        viewModel?.changeSelectedProductNum?.observe(this) {
            updateSelectedProductNum(it ?: 0)
        }
        // Values other than the two tab types are ignored.
        viewModel?.changeTabLiveData?.observe(this) {
            when (it) {
                TAB_TYPE_ALL_PRODUCT -> {
                    _binding.viewPager2.currentItem = 0
                }
                TAB_TYPE_MOUNT_PRODUCT -> {
                    _binding.viewPager2.currentItem = 1
                }
            }
        }
        // Any emission closes the dialog, whatever value it carries.
        viewModel?.closeDialogFragment?.observe(this) {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted rather than set, so observers receive it on the main thread after the dismiss
        // call returns.
        viewModel?.mountProductGlobalViewModel?.finishMountProductLiveData?.postValue(true)
    }

    private fun initView() {
        // The order must match the fragments list and the tab indices in updateTabBadge, with 0
        // for the library and 1 for mounted.
        indicatorTitles = arrayListOf("商品库", "已挂载")
        ViewUtils.changeViewPagerTouchSlop(_binding.viewPager2)
        baseVpAdapter = BaseVpAdapter(this)
        _binding.viewPager2.adapter = baseVpAdapter
        // 标题栏
        _binding.commonTitleView.setTitleText("直播商品")
    }

    private fun changeTabToSelectedList() {
        viewModel?.changeTabLiveData?.postValue(TAB_TYPE_MOUNT_PRODUCT)
    }

    private fun initViewPagerAndIndicator() {
        commonNavigator = ViewPagerHelper.bindWithNavigator(
            mActivity, indicatorTitles, _binding.viewPager2,
            true,
            2,
            0f,
            27f,
            ContextCompat.getColor(mActivity, R.color.color_FF333333)
        )
        _binding.magicIndicatorTitle.navigator = commonNavigator
    }

    private fun setupFragments() {
        val mountProductAllListFragment = MountProductAllListFragment.getInstance(Bundle())
        val mountProductSelectedListFragment = MountProductSelectedListFragment.getInstance(Bundle())
        fragments.clear()
        fragments.add(mountProductAllListFragment)
        fragments.add(mountProductSelectedListFragment)
        // A limit of 2 keeps both pages alive when the other one is shown.
        _binding.viewPager2.offscreenPageLimit = LList.getCount(fragments)
    }

    private fun loadArguments() {
        arguments?.let {
            // A missing or mistyped entry leaves liveDetail null, which falls through to the
            // empty-list branch.
            viewModel?.liveDetail = it.getSerializable("LIVE_DETAIL") as? LiveDetail
            val productIds = viewModel?.liveDetail?.productIds
            if (LList.getCount(productIds) > 0) {
                // Each target gets its own ArrayList copy, so changing one list does not change
                // the other or the LiveDetail's list.
                viewModel?.selectedProductIds = ArrayList(productIds!!)
                viewModel?.mountProductGlobalViewModel?.mountProductIdList = ArrayList(productIds)
            } else {
                viewModel?.selectedProductIds = ArrayList()
                viewModel?.mountProductGlobalViewModel?.mountProductIdList = ArrayList()
            }
            // 已挂载商品的 ids 会覆盖直播详情中的配置
            val liveRoomMountProductIds = it.getStringArrayList("LIVE_ROOM_MOUNT_PRODUCT_IDS")

            // The room's ids replace the live detail's ids only when the list is non-empty; a null
            // or empty list keeps the earlier values.
            if (liveRoomMountProductIds != null && liveRoomMountProductIds.isNotEmpty()) {
                viewModel?.selectedProductIds = ArrayList(liveRoomMountProductIds)
                viewModel?.mountProductGlobalViewModel?.mountProductIdList = ArrayList(liveRoomMountProductIds)
            }
            viewModel?.liveRoomMountProductList = it.getSerializable(
                "LIVE_ROOM_MOUNT_PRODUCT_LIST"
            ) as? LiveRoomMountProductList
        }
    }

    private fun updateAllProductNum(num: Int) {
        updateTabBadge(0, num)
    }

    private fun updateSelectedProductNum(num: Int) {
        updateTabBadge(1, num)
    }


    /**
     * 更新角标
     *
     * @param tabIndex tab 的下标
     * @param number 角标数量
     */
    private fun updateTabBadge(tabIndex: Int, number: Int) {
        // It returns early if the navigator has not been built or has no title container.
        if (tabIndex < 0) return
        val tabCount = commonNavigator?.titleContainer?.childCount ?: return
        if (tabCount > tabIndex) {
            val titleView = commonNavigator?.getPagerTitleView(tabIndex)
            // Only a badge title wrapping a ScaleTransitionPagerTitleView is updated; any other
            // title view is left unchanged.
            if (titleView is BadgePagerTitleView && (titleView.innerPagerTitleView as? ScaleTransitionPagerTitleView) != null) {
                val scaleTransitionPagerTitleView = titleView.innerPagerTitleView as ScaleTransitionPagerTitleView
                // For example, number 3 on tab 1 gives "已挂载·3", while 0 or a negative number gives
                // just "已挂载".
                val suffxText = if (number > 0) "·$number" else ""
                scaleTransitionPagerTitleView.text = indicatorTitles[tabIndex] + suffxText
            }
        }
    }
}
