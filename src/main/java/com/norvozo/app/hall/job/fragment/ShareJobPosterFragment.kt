/*
 * Shows a full-screen dialog in which the user swipes between four poster template pages, each
 * given the same job poster info taken from this dialog's arguments. A ViewPager2 holds the pages
 * and a MagicIndicator tab strip names them, and the two stay in step both ways: pager callbacks
 * move the indicator, and tapping a tab sets the pager's current page. Setup runs in a fixed order
 * in onViewCreated: arguments are read before the pages get them, and views and the adapter are
 * bound before pages are built and handed over. The host activity, stored in onAttach, is used for
 * the view model, the navigator, the status bar height and restoring the status bar when the view
 * is destroyed.
 */
package com.norvozo.app.hall.job.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.norvozo.app.R
import com.norvozo.app.hall.entity.JobPosterInfoBean
import com.norvozo.app.hall.job.viewmodel.JobShareViewModel
import com.norvozo.ui_base_module.view.indicator.ScaleTransitionPagerTitleView
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseVpAdapter
import com.tool.common.ui.widget.dragflow.util.ViewSizeUtil
import com.tool.common.util.ViewUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import java.util.ArrayList

/**
 * 职位分享海报页面
 */
class ShareJobPosterFragment : DialogFragment() {

    /**
     * Set in onAttach, so it is only usable from onAttach onward.
     */
    private lateinit var activity: FragmentActivity

    private lateinit var shareViewModel: JobShareViewModel

    private lateinit var blurImage: ImageView
    private lateinit var contentLayout: LinearLayout
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var backImage: ImageView
    private lateinit var magicIndicator: MagicIndicator
    private lateinit var viewPager: ViewPager2
    private lateinit var vpAdapter: BaseVpAdapter
    private lateinit var commonNavigator: CommonNavigator
    /**
     * Stays null when no arguments were set or the key is missing, and is then passed on as null
     * to every page.
     */
    private var jobPosterInfo: JobPosterInfoBean? = null
    /**
     * Page order here matches the tab labels by index, so page i is labeled titles[i].
     */
    private val fragments = ArrayList<BaseFragment>()

    /**
     * The indicator counts tabs from this array while the pager counts pages from fragments, so
     * both must keep the same length (four each).
     */
    private val titles = arrayOf("模版1", "模版2", "模版3", "模版4")

    private fun onBackClick(view: View) {
        dismiss()
    }


    private fun setupFragments() {
        val jobPosterFirstFragment = JobPoserterFirstFragment.getInstance(Bundle().apply {
            putSerializable("JOB_POSTER_INFO", jobPosterInfo)
        })
        val jobPosterSecondFragment = JobPoserterSecondFragment.getInstance(Bundle().apply {
            putSerializable("JOB_POSTER_INFO", jobPosterInfo)
        })
        val jobPoserterThirdFragment = JobPoserterThirdFragment.getInstance(Bundle().apply {
            putSerializable("JOB_POSTER_INFO", jobPosterInfo)
        })
        val jobPoserterFourFragment = JobPoserterFourFragment.getInstance(Bundle().apply {
            putSerializable("JOB_POSTER_INFO", jobPosterInfo)
        })

        // Clearing first means a rebuilt view does not append a second set of four pages.
        fragments.clear()
        fragments.add(jobPosterFirstFragment)
        fragments.add(jobPosterSecondFragment)
        fragments.add(jobPoserterThirdFragment)
        fragments.add(jobPoserterFourFragment)

        // With four pages, a limit of three or more keeps every template page alive while the user
        // switches between them.
        viewPager.offscreenPageLimit = LList.getCount(fragments)
    }

    private fun readArguments() {
        arguments?.let {
            // The nullable cast yields null for a missing key but throws if the key holds another
            // type.
            jobPosterInfo = it.getSerializable("JOB_POSTER_INFO") as JobPosterInfoBean?
        }
    }

    private fun initData() {
        // Needs vpAdapter from initView and the list from setupFragments, so it must run after
        // both.
        vpAdapter.setNewFragments(fragments)
    }

    private fun initEventListener() {
        backImage.setOnClickListener { onBackClick(it) }

        // Forwards each pager event to the indicator, so swiping moves the tab highlight and title
        // scaling along with the page.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }
        })
    }

    private fun initView(view: View) {
        // Scoped to the host activity, so this instance is shared with anything else that gets
        // JobShareViewModel from the same activity.
        shareViewModel = ViewModelProvider(activity).get(JobShareViewModel::class.java)
        blurImage = view.findViewById(R.id.iv_mohu)
        contentLayout = view.findViewById(R.id.ll_content)
        rootLayout = view.findViewById(R.id.cl_root)
        backImage = view.findViewById(R.id.iv_back)
        magicIndicator = view.findViewById(R.id.magic_indicator_title)
        viewPager = view.findViewById(R.id.view_pager2)

        val statusBarHeight = ViewSizeUtil.getStatusBarHeight(activity)
        // The window fills the screen, so top padding equal to the status bar height keeps content
        // below the status bar.
        contentLayout.setPadding(0, statusBarHeight, 0, 0)

        ViewUtils.changeViewPagerTouchSlop(viewPager)

        vpAdapter = BaseVpAdapter(this)
        viewPager.adapter = vpAdapter
    }

    private fun initViewPagerAndIndicator() {
        // 初始化
        commonNavigator = CommonNavigator(activity)
        // Adjust mode spreads the tabs across the full width of the strip instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.count()
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ContextCompat.getColor(context, R.color.color_FFFFFFFF))
                // MODE_EXACTLY draws the line at the fixed lineWidth below (25 dp) rather than
                // matching the title width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = DisplayUtil.dip2px(2F).toFloat()
                indicator.lineWidth = DisplayUtil.dip2px(25F).toFloat()
                indicator.roundRadius = DisplayUtil.dip2px(2F).toFloat()
                indicator.yOffset = DisplayUtil.dip2px(3F).toFloat()
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // 初始化
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)

                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.color_CCFFFFFF)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.color_FFFFFFFF)

                // Unselected titles shrink to 95% and grow back to full size as they become
                // selected.
                simplePagerTitleView.minScale = 0.95f
                simplePagerTitleView.selectTextBold = true
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17F)
                // The index is captured per tab, so tapping the third tab passes 2 and shows the
                // third template.
                simplePagerTitleView.setOnClickListener { v ->
                    onTitleClick(index, v)
                }

                // The title is placed inside a badge wrapper, and the wrapper is what the
                // navigator lays out.
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                return badgePagerTitleView
            }
        }
        magicIndicator.navigator = commonNavigator
    }

    private fun onTitleClick(index: Int, view: View) {
        // Smooth scroll fires the pager callbacks, which in turn update the indicator through
        // initEventListener.
        viewPager.setCurrentItem(index, true)
    }

    private fun initWindow() {
        val window = dialog?.window
        // The transparent background and MATCH_PARENT size make the dialog cover the whole screen
        // with only its own layout visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.setWindowAnimations(R.style.dialog_scale_anim)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not a FragmentActivity.
        activity = context as FragmentActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_layout_share_job_poster, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Re-applies dark status bar text on the activity after the dialog's view goes away.
        ImmersionBar.with(activity)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWindow()
        // Applied to this dialog: dark status bar text, hidden navigation bar, and navigation bar
        // styling turned off.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .navigationBarEnable(false)
            .init()

        // Order matters: arguments before setupFragments, initView before everything that touches
        // viewPager, magicIndicator or vpAdapter.
        readArguments()
        initView(view)
        initEventListener()
        setupFragments()
        initViewPagerAndIndicator()
        initData()
    }

    /**
     * Sets DialogFragment's private mDismissed and mShownByMe fields by reflection, then adds and
     * commits at once with state loss allowed, so it can run after state is saved. Any exception
     * is printed and not rethrown, so the dialog may then not appear.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        try {
            val clsDialogFragment: Class<*> = DialogFragment::class.java
            val dismissed = clsDialogFragment.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.set(this, false)
            val shownByMe = clsDialogFragment.getDeclaredField("mShownByMe")
            shownByMe.isAccessible = true
            shownByMe.set(this, true)
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * The bundle should carry a JobPosterInfoBean under "JOB_POSTER_INFO", because
         * readArguments reads that key and every template page receives the value.
         */
        fun getInstance(bundle: Bundle): ShareJobPosterFragment {
            val fragment = ShareJobPosterFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


}
