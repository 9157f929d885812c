/*
 * Shows a bottom dialog with two swipeable pages, a job list and a page of associated jobs, under
 * a tab indicator. It shares AssociationJobViewModel and AssociationJobDependentViewModel, both
 * scoped to the host activity. onAfterViewCreated sets things up in a fixed order because later
 * steps read state that earlier steps create. LiveData events set a count on a tab title and
 * switch the current page. Dismissing the dialog posts a finish signal through the dependent view
 * model.
 */
package com.norvozo.module_community.fragment

import android.content.DialogInterface
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentAddAssociationJobBinding
import com.norvozo.module_community.viewmodel.AssociationJobViewModel
import com.norvozo.ui_base_module.view.indicator.ScaleTransitionPagerTitleView
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseBottomDialogFragment
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseVpAdapter
import com.tool.common.helper.ViewPagerHelper
import com.tool.common.util.AppUtil
import com.tool.common.util.ViewUtils
import com.tool.common.viewmodel.AssociationJobDependentViewModel

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class AddAssociationJobDialogFragment : BaseBottomDialogFragment() {

    private lateinit var baseVpAdapter: BaseVpAdapter
    /**
     * Holds the base tab titles, indexed like the pages. updateTabBadge always rebuilds the text
     * from these, so repeated counts replace the old one instead of piling up.
     */
    private lateinit var INDICATOR_TITLES: ArrayList<String>
    private var commonNavigator: CommonNavigator? = null
    private var viewModel: AssociationJobViewModel? = null
    private val _binding by FragmentBindingDelegate(FragmentAddAssociationJobBinding::class.java, false)
    private val fragments: ArrayList<BaseFragment> = arrayListOf()


    /**
     * Page order (list at 0, associated at 1) must match INDICATOR_TITLES and the
     * tab-type-to-index mapping in the observers. Clearing first keeps a second call from doubling
     * the pages. The offscreen limit equals the page count, so both pages stay created.
     */
    private fun initFragments() {
        val associationJobListFragment = AssociationJobListFragment.getInstance(Bundle())
        val selectedAssociationJobFragment = SelectedAssociationJobFragment.getInstance(Bundle())
        fragments.clear()
        fragments.add(associationJobListFragment)
        fragments.add(selectedAssociationJobFragment)
        _binding.viewPager2.offscreenPageLimit = LList.getCount(fragments)
    }

    /**
     * Needs the adapter from initView and the pages from initFragments. If at least one job id is
     * already held, it posts the associated tab type after 100 ms. The changeTabLiveData observer
     * then moves the pager to page 1.
     */
    private fun initData() {
        baseVpAdapter.setNewFragments(fragments) // 加载新的数据
        val associationJobIdList = viewModel?.dependentViewModel?.associationJobIdList
        if (LList.getCount(associationJobIdList) > 0) {
            // 有已关联的工作，默认展示已关联Tab
            AppUtil.runOnUiThreadDelayed({
                viewModel?.changeTabLiveData?.postValue(TAB_TYPE_HAVE_ASSOCIATION)
            }, 100)
        }
    }

    private fun initEventListener() {
        _binding.commonTitleView.setRightIconClickAction { _ ->
            dismissAllowingStateLoss()
        }
        ViewPagerHelper.bindIndicatorWithViewPager(_binding.viewPager2, _binding.magicIndicatorTitle)
    }

    /**
     * Observers use this fragment as lifecycle owner. Tab type 1 maps to index 0 and type 2 to
     * index 1; any other type and a null pair are ignored.
     */
    private fun initLiveDataObserve() {
        viewModel?.refreshTabTitleLiveData?.observe(this, { pair ->
            pair?.let {
                val tabType = pair.first
                val count = pair.second
                when (tabType) {
                    TAB_TYPE_ON_ZHAO_JOB -> {
                        updateTabBadge(0, count)
                    }
                    TAB_TYPE_HAVE_ASSOCIATION -> {
                        updateTabBadge(1, count)
                    }
                }

            }
        })
        viewModel?.changeTabLiveData?.observe(this, { tabType ->
            when (tabType) {
                TAB_TYPE_ON_ZHAO_JOB -> {
                    _binding.viewPager2.currentItem = 0
                }
                TAB_TYPE_HAVE_ASSOCIATION -> {
                    _binding.viewPager2.currentItem = 1
                }
            }
        })
    }

    /**
     * Must run before initViewPagerAndIndicator and initData, which read the lateinit titles and
     * adapter.
     */
    private fun initView() {
        INDICATOR_TITLES = arrayListOf(
            "在招职位",
            "已关联"
        )
        ViewUtils.changeViewPagerTouchSlop(_binding.viewPager2)
        baseVpAdapter = BaseVpAdapter(this)
        _binding.viewPager2.adapter = baseVpAdapter
    }

    /**
     * Stores the navigator in the field that updateTabBadge reads. Until this runs, badge updates
     * are dropped.
     */
    private fun initViewPagerAndIndicator() {
        commonNavigator = ViewPagerHelper.bindWithNavigator(
            mActivity,
            INDICATOR_TITLES,
            _binding.viewPager2,
            true,
            2,
            titleTextSize = 27f,
            selectedColor = ContextCompat.getColor(mActivity, R.color.color_FF333333)
        )
        _binding.magicIndicatorTitle.navigator = commonNavigator
    }


    /**
     * With arguments present but no FROM_SOURCE key, the source becomes 1. With no arguments at
     * all, jumpFromSource keeps its current value.
     */
    private fun initJumpSource() {
        arguments?.let {
            // 来源
            viewModel?.jumpFromSource = it.getInt("FROM_SOURCE", 1)
        }
    }

    /**
     * 更新Tab标题角标数量
     * @param index Int Tab索引
     * @param count Int 角标数量
     */
    private fun updateTabBadge(index: Int, count: Int) {
        // Returns without change if the index is negative, the navigator or container is missing,
        // the index is past the last title, or the view types differ. Example: index 1 with count
        // 3 gives the second title plus "·3"; count 0 gives the bare title.
        if (index < 0) return
        val commonNavigator = commonNavigator ?: return
        val titleContainer = commonNavigator.titleContainer ?: return
        if (titleContainer.childCount > index) {
            val iPagerTitleView = commonNavigator.getPagerTitleView(index)
            if (iPagerTitleView is BadgePagerTitleView) {
                val innerPagerTitleView = iPagerTitleView.innerPagerTitleView
                if (innerPagerTitleView is ScaleTransitionPagerTitleView) {
                    innerPagerTitleView.text = INDICATOR_TITLES[index] + if (count > 0) "·$count" else ""
                }
            }
        }
    }

    companion object {
        /**
         * 在招职位Tab
         */
        public const val TAB_TYPE_ON_ZHAO_JOB = 1

        /**
         * 已关联Tab
         */
        public const val TAB_TYPE_HAVE_ASSOCIATION = 2

        fun getInstance(bundle: Bundle): AddAssociationJobDialogFragment {
            val associationJobDialogFragment = AddAssociationJobDialogFragment()
            associationJobDialogFragment.arguments = bundle
            return associationJobDialogFragment
        }

    }

    override fun getLayoutResId(): Int = R.layout.fragment_add_association_job

    /**
     * Height is the screen height minus 88 dp converted to pixels.
     */
    override fun getWindowHeight(): Int = DisplayUtil.getScreenHeight() - DisplayUtil.dip2px(88f)

    override fun onAfterViewCreated() {
        // Both view models come from the activity's provider, so anything else in that activity
        // asking for the same class gets these same instances.
        viewModel = ViewModelProvider(mActivity)[AssociationJobViewModel::class.java]
        viewModel?.dependentViewModel =
            ViewModelProvider(mActivity)[AssociationJobDependentViewModel::class.java]
        initJumpSource()
        initView()
        initLiveDataObserve()
        initEventListener()
        initFragments()
        initViewPagerAndIndicator()
        initData()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the close icon's dismissAllowingStateLoss, and posts
        // true for observers of finishAssociationJobLiveData.
        viewModel?.dependentViewModel?.finishAssociationJobLiveData?.postValue(true)
    }

}
