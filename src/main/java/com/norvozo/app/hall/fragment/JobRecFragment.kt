/*
 * Shows one recommendation tab per job intention, each backed by a ChildJobFragment in a
 * ViewPager2 with a CommonNavigator title strip bound to it. onViewCreated first takes the
 * activity-scoped JobViewModel, then wires the add button, attaches the navigator and pager
 * adapter, registers observers and finally loads intentions. populateTabs rebuilds the page list
 * and the title list from one shared list. The shared JobViewModel carries the signals between
 * screens: a reload request, a long-press lock, a back-to-top request, and whether the placeholder
 * tab is shown.
 */
package com.norvozo.app.hall.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.norvozo.app.R
import com.norvozo.app.databinding.FragmentJobRecommentBinding
import com.norvozo.app.hall.job.JobIntentionActivity
import com.norvozo.app.hall.job.JobIntentionManager
import com.norvozo.app.hall.viewmodel.JobViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.base.BaseVpAdapter
import com.tool.common.entity.JobIntention
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.ui.ViewPager2Helper
import com.tool.common.util.JointUtil
import com.tool.common.util.ViewUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class JobRecFragment : BaseMVVMFragment<JobViewModel>(R.layout.fragment_job_recomment) {

    private var visible = false
    private val _binding: FragmentJobRecommentBinding by FragmentBindingDelegate(FragmentJobRecommentBinding::class.java, false)
    private val fragments = ArrayList<BaseFragment>()
    private val pagerAdapter by lazy {
        BaseVpAdapter(this@JobRecFragment)
    }
    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment starts. A cancelled result, or one without the "intention_update" extra,
     * triggers no reload.
     */
    private val intentionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data?.hasExtra("intention_update") == true) {
            // The updateRecTabLiveData observer picks this up and calls initData again.
            mViewModel?.updateRecTabLiveData?.postValue(true)
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        showLoading()
        JobIntentionManager.getIntentionListCacheFirst { params ->
            cancelLoading()
            val list = ArrayList<JobIntention>()
            //推荐
            val empty = params.isNullOrEmpty()
            // When params is null or empty, one synthetic entry titled "推荐" with id -100 becomes
            // the only tab, and the tab container is hidden.
            if (empty) {
                gone(_binding.tab2Container)
                val jobIntention = JobIntention().apply {
                    position_cn = "推荐"
                    id = -100
                }
                list.add(jobIntention)
            } else {
                visible(_binding.tab2Container)
                // params is non-null here, because empty was false.
                list.addAll(params!!)
            }
            //填充标题
            populateTabs(list)
            // Posted only after the tabs are rebuilt, so observers react to the new tab state.
            mViewModel?.emptyIntentionLiveData?.postValue(empty)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 关联viewpager ViewModel
        initView()

        // 初始化点击事件
        initEventListener()

        // 初始化viewpager 与titleBar磁吸效果
        initViewPagerAndIndicator()

        // 初始化 LiveData 观察者
        initLiveDataObserve()

        // 初始化tab数据
        initData()
    }

    /**
     * 关联viewpager ViewModel
     */
    private fun initView() {
        // Must come before initLiveDataObserve, because every observer registration uses
        // mViewModel?. and would otherwise be skipped.
        mViewModel = getActivityViewModel(JobViewModel::class.java)
        ViewUtils.changeViewPagerTouchSlop(_binding.view2Pager)
    }

    /**
     * 初始化点击事件
     */
    private fun initEventListener() {
        //添加按钮
        _binding.ivAdd.setOnClickListener {
            intentionLauncher.launch(Intent(activity, JobIntentionActivity::class.java))
        }
    }

    private val tabAdapter = TabNavigatorAdapter()
    /**
     * Lazy because requireActivity needs an attached activity. It is first read in
     * initViewPagerAndIndicator during onViewCreated.
     */
    private val navigator by lazy {
        CommonNavigator(requireActivity()).apply {
            isSkimOver = true
            // Lets title views draw beyond the navigator's bounds.
            clipChildren = false
            clipToPadding = false
        }
    }

    /**
     * 初始化 LiveData 观察者
     */
    private fun initLiveDataObserve() {
        // 编辑求职意向发生更改后刷新标题
        mViewModel?.updateRecTabLiveData?.observe(viewLifecycleOwner) {
            // Only true reloads; false or null is ignored. LiveData hands its latest value to a
            // new observer, so a stored true also reloads after the view is recreated.
            if (it == true) {
                // 重新更新标题
                initData()
            }
        }
        // 长按状态回调
        mViewModel?.longPressStatusLiveData?.observe(viewLifecycleOwner) { isLongPressed ->
            applyLongPressState(isLongPressed ?: return@observe)
        }
        //回到顶部
        mViewModel?.backTopLiveMode?.observe(viewLifecycleOwner) {
            it ?: return@observe
            // The back-to-top LiveData lives in the shared activity ViewModel. The visible flag
            // keeps this fragment from reacting while it is hidden. An out-of-range index or a
            // page that is not a ChildJobFragment does nothing.
            if (visible) {
                //自己的才处理
                (fragments.getOrNull(_binding.view2Pager.currentItem) as? ChildJobFragment)?.backTop()
            }
        }
    }

    /**
     * 初始化viewpager 与titleBar磁吸效果
     */
    private fun initViewPagerAndIndicator() {
        navigator.adapter = tabAdapter
        _binding.magicIndicator.navigator = navigator
        // Turns off overscroll glow on the navigator's scroll view, if it has one.
        navigator.findViewById<View>(R.id.scroll_view)?.overScrollMode = View.OVER_SCROLL_NEVER
        ViewPager2Helper.bind(_binding.magicIndicator, _binding.view2Pager)
        _binding.view2Pager.adapter = pagerAdapter
    }

    /**
     * 重置ViewPager所有fragment和标题
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun populateTabs(params: List<JobIntention>) {
        // 移除所有旧Fragment
        fragments.clear()
        // Each intention goes to its page as a Serializable under "job_intention". Page i and
        // title i both come from params[i], and onTabClick relies on that match.
        for (child in params) {
            fragments.add(ChildJobFragment.getInstance(Bundle().apply {
                putSerializable("job_intention", child)
            }))
        }
        tabAdapter.setParams(params)
        // 设置新Fragment
        pagerAdapter.setNewFragments(fragments)
        // A full refresh, because every fragment instance has been replaced.
        pagerAdapter.notifyDataSetChanged()
    }

    /**
     * 长按状态变更
     */
    private fun applyLongPressState(isLongPressed: Boolean) {
        // A long press dims the titles to half opacity and stops swiping between pages. Release
        // restores both.
        if (isLongPressed) {
            _binding.tab2Container.alpha = 0.5f
            _binding.view2Pager.isUserInputEnabled = false
        } else {
            _binding.tab2Container.alpha = 1.0f
            _binding.view2Pager.isUserInputEnabled = true
        }
    }

    override fun onVisible(visible: Boolean?) {
        super.onVisible(visible)
        // Stores the state that backTopLiveMode checks.
        this.visible = visible!!
    }

    inner class TabNavigatorAdapter : CommonNavigatorAdapter() {
        private val items = ArrayList<JobIntention>()
        override fun getCount(): Int {
            return items.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            // getOrNull guards against an index beyond items. The show name is cut to 8 characters
            // with "..." appended.
            colorTransitionPagerTitleView.text = JointUtil.textMaxLength(items.getOrNull(index)?.getShowName(), 8, "...")
            colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            colorTransitionPagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // ColorTransitionPagerTitleView blends from this grey to the selected color while a
            // page scrolls toward it.
            colorTransitionPagerTitleView.normalColor = Color.parseColor("#666666")
            colorTransitionPagerTitleView.selectedColor = Color.parseColor("#333333")
            colorTransitionPagerTitleView.setOnClickListener {
                onTabClick(index, it)
            }
            return colorTransitionPagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            // Returning null draws no indicator under the titles.
            return null
        }

        /**
         * tab点击
         * @param index Int
         * @param view View
         */
        private fun onTabClick(index: Int, view: View) {
            // Smooth-scrolls the pager. The ViewPager2Helper binding then moves the title
            // selection.
            _binding.view2Pager.setCurrentItem(index, true)
        }

        /**
         * 设置tab描述
         * @param params List<JobIntention>
         */
        fun setParams(params: List<JobIntention>) {
            items.clear()
            items.addAll(params)
            // Makes the navigator rebuild its title views from the new items.
            notifyDataSetChanged()
        }
    }
}
