/*
 * Shows a leaderboard screen with one page per tab. initialize fits the status bar, reads the
 * activity id from the intent, shows a loading state and asks the view model for tabs with that
 * id. It also starts observing the tab LiveData. When tabs arrive, the observer builds a
 * DynamicTopListFragment for each tab, sets them into a ViewPager2, and binds a MagicIndicator
 * title strip to that pager. The tabs list is shared state: the navigator adapter reads it lazily,
 * and the rule dialog reads it to show the rule of the currently selected tab.
 */
package com.norvozo.module_community.activity

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_community.databinding.ActivityDynamicTopListBinding
import com.norvozo.module_community.dialog.DynamicActiveRuleDialog
import com.norvozo.module_community.entity.param.DynamicTopListTabsParam
import com.norvozo.module_community.entity.result.DynamicTopListTabData
import com.norvozo.module_community.fragment.DynamicTopListFragment
import com.norvozo.module_community.viewmodel.DynamicTopListModel
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.base.BaseVpAdapter
import com.tool.common.image.ImageHandleHelper
import com.tool.common.ui.ViewPager2Helper
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.statusbar.FitBatterySelf
import com.tool.common.util.ClickUtils
import com.tool.common.util.ViewUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

@FitBatterySelf
@Route(path = "/DynamicTopListActivity/service")
class DynamicTopListActivity : BaseMVVMActivity<DynamicTopListModel>() {

    /**
     * Lazily created; setupTabs gives it the fragment list before it is attached to the pager.
     */
    private val pagerAdapter: BaseVpAdapter by lazy {
        BaseVpAdapter(this)
    }
    /**
     * Filled from the "dynamic_activity_id" extra in initView, null when the extra is absent;
     * initData copies it into the request, so initView must run first.
     */
    private var activityId: String? = null

    // Inflates the layout and sets it as the content view on first access
    private val binding by lazy {
        ActivityDynamicTopListBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * One fragment per tab, in the same order as tabs, so pager positions match tab indexes.
     */
    private val fragments = ArrayList<DynamicTopListFragment>()
    /**
     * Null until the first emission; the navigator adapter and the rule dialog read it at call
     * time, not a snapshot.
     */
    var tabs: List<DynamicTopListTabData>? = null

    override fun onBackPressed() {
        finish()
    }

    /**
     * Order matters: initView sets activityId before initData sends it, and initData shows loading
     * that the observer later cancels.
     */
    override fun initialize() {
        initView()
        bindListeners()
        initData()
        observeTabs()
    }

    private fun initView() {
        BatteryFitUtil.transparencyBar(this)
        BatteryFitUtil.setStatusBarDarkMode(this)
        // The top container margin is only fitted on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BatteryFitUtil.fitBatteryMargin(binding.topContainer)
        }
        activityId = intent.getStringExtra("dynamic_activity_id")
        // Keeps one page on each side of the current one created.
        viewBinding.viewPager2.offscreenPageLimit = 1
        ViewUtils.changeViewPagerTouchSlop(binding.viewPager2)
    }

    private val viewBinding: ActivityDynamicTopListBinding
        get() = binding

    private fun bindListeners() {
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // The clicked view is passed on so the dialog can debounce repeated taps.
        viewBinding.tvRule.setOnClickListener { view: View -> showRuleDialog(view) }
    }

    private fun observeTabs() {
        // Each emission cancels the loading shown by initData, stores the list and builds the
        // pages from it.
        mViewModel?.getTabs()?.observe(this) { tabData ->
            cancelLoading()
            tabs = tabData
            setupTabs()
        }
    }

    private fun setupTabs() {
        // With a null or empty list nothing is built, so the pager stays without an adapter,
        // though loading is already cancelled.
        if (tabs.isNullOrEmpty()) {
            return
        }
        tabs?.forEach {
            val bundle = Bundle()
            // Each fragment receives its own tab object as a Serializable under
            // "dynamic_rank_data".
            bundle.putSerializable("dynamic_rank_data", it)
            fragments.add(DynamicTopListFragment.getInstance(bundle))
        }
        // A copy of the list is handed over, so later changes to fragments don't reach the
        // adapter.
        pagerAdapter.setNewFragments(fragments.toList())
        viewBinding.viewPager2.adapter = pagerAdapter

        CommonNavigator(this).run {
            // Non-adjust mode lets titles keep their own width and scroll, and skim-over makes
            // title colors follow the swipe progress.
            this.isAdjustMode = false
            this.isSkimOver = true
            this.clipToPadding = false
            this.adapter = object : CommonNavigatorAdapter() {
                // Pixels per dp; at density 3 this is 3, giving a 6px tall, 90px wide indicator
                // line.
                val dp = DisplayUtil.dip2px(1.0f)
                // Falls back to 0 tabs when the list is null.
                override fun getCount(): Int = tabs?.size ?: 0
                override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                    return ColorTransitionPagerTitleView(context).apply {
                        text = tabs?.getOrNull(position)?.leaderboardName
                        textSize = 16f
                        normalColor = Color.parseColor("#333333")
                        selectedColor = Color.parseColor("#E01616")
                        setOnClickListener {
                            // Tapping a title jumps the pager to that tab's page.
                            viewBinding.viewPager2.currentItem = position
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        this.lineHeight = dp * 2f
                        this.roundRadius = dp * 1f
                        this.lineWidth = dp * 30f
                        this.setColors(Color.parseColor("#E01616"))
                        // MODE_EXACTLY draws the fixed 30dp lineWidth under every title, whatever
                        // the title's text width.
                        this.mode = LinePagerIndicator.MODE_EXACTLY
                    }
                }
            }
            viewBinding.indicator.navigator = this
            // Links pager scrolling and selection to the indicator so both stay in step.
            ViewPager2Helper.bind(viewBinding.indicator,viewBinding.viewPager2)
        }

    }

    private fun initData() {
        showLoading()
        mViewModel?.getTabs(DynamicTopListTabsParam().apply {
            this.activityId=this@DynamicTopListActivity.activityId
        })
    }

    private fun showRuleDialog(view: View) {
        // A second tap within the debounce window is ignored.
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        DynamicActiveRuleDialog(this)
            .run {
                imageHandleHelper = ImageHandleHelper(this@DynamicTopListActivity)
                // Uses the rule of the tab under the pager's current page; a null tabs list, an
                // out-of-range index or a null rule all give an empty string.
                setContent(tabs?.getOrNull(viewBinding.viewPager2.currentItem)?.leaderboardRule.orEmpty())
                show()
            }
    }
}
