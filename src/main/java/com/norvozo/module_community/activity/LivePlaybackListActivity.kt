package com.norvozo.module_community.activity

import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_community.databinding.ActivityCommunityLivePlaybackListBinding
import com.norvozo.module_community.entity.result.CommunityLivePlaybackGroupBean
import com.norvozo.module_community.fragment.CommunityLivePlaybackFragment
import com.norvozo.module_community.viewmodel.CommunityLivePlaybackViewModel
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseMVVMActivity
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

@Route(path = "/LivePlaybackListActivity/service")
class LivePlaybackListActivity : BaseMVVMActivity<CommunityLivePlaybackViewModel>() {

    // Inflates the layout and sets it as the content view on first access
    private val binding by lazy {
        ActivityCommunityLivePlaybackListBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private var fragments = ArrayList<Fragment>()
    var groups: List<CommunityLivePlaybackGroupBean>? = null

    override fun onBackPressed() {
        finish()
    }

    override fun initialize() {
        initView()
        bindTitleListeners()
        initData()
        observeGroups()
    }


    private fun initView() {
        viewBinding.commonTitleView.setTitleText("精彩回放")
        viewBinding.viewPager.offscreenPageLimit = 1
    }

    private val viewBinding: ActivityCommunityLivePlaybackListBinding
        get() = binding

    private fun bindTitleListeners() {
        viewBinding.commonTitleView
            .setLeftIconClickAction { view: View -> onBackClick(view) }
    }

    private fun observeGroups() {
        mViewModel?.groupList?.observe(this) { tabData ->
            cancelLoading()
            groups = tabData
            setupPages()
        }
    }

    private fun setupPages() {
        if (groups.isNullOrEmpty()) {
            return
        }
        // One page per group, in the same order as the titles, so both share the same position.
        for (index in groups!!.indices) {
            var fragment = CommunityLivePlaybackFragment()
            // Gives the page a reference to this activity before it is attached.
            fragment.activity = this
            fragment.livePlaybackGroupBean = groups!![index]
            fragments.add(fragment)
        }
        viewBinding.viewPager.adapter = SimpleAdapter(supportFragmentManager,fragments)

        CommonNavigator(this).run {
            this.isAdjustMode =false
            this.isSkimOver = true
            this.isClipToPadding = false
            this.adapter = object : CommonNavigatorAdapter() {
                val dp = DisplayUtil.dip2px(1.0f)
                // Asserts groups is non-null. The early return in setupPages covers the state at
                // setup time.
                override fun getCount(): Int = groups!!.size
                override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                    return ColorTransitionPagerTitleView(context).apply {
                        text = groups!![position].label
                        textSize = 16f
                        normalColor = Color.parseColor("#333333")
                        selectedColor = Color.parseColor("#E01616")
                        setOnClickListener {
                            viewBinding.viewPager.setCurrentItem(position, true)
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        this.lineHeight = dp * 2.5f
                        this.roundRadius = dp * 1f
                        this.setColors(Color.parseColor("#E01616"))
                        // WRAP_CONTENT sizes the line to the title text, so its width varies by
                        // tab.
                        this.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    }
                }
            }
            viewBinding.indicator.navigator = this
            ViewPagerHelper.bind(viewBinding.indicator,viewBinding.viewPager)
        }

        // Each time a page is selected, it reloads its content.
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                (fragments.getOrNull(position) as? CommunityLivePlaybackFragment)?.autoRefresh()
            }
        })
        (fragments.getOrNull(0) as? CommunityLivePlaybackFragment)?.autoRefresh()

    }

    private fun initData() {
        showLoading()
        mViewModel?.getGroupList()
    }


    /**
     * The back key is consumed and routed to onBackPressed, which finishes the activity. Returning
     * true skips the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    inner class SimpleAdapter(fm: FragmentManager, mList: List<Fragment>) : FragmentPagerAdapter(fm) {
        private val fragmentList: List<Fragment> = mList
        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList.get(position)
        }

        /**
         * Overriding this with nothing stops FragmentPagerAdapter from detaching fragments. Every
         * visited page stays attached in memory, and offscreenPageLimit only affects when pages
         * are first created.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Pages are kept alive, nothing is destroyed
        }

        /**
         * Returns the list the adapter pages over, not a copy made here.
         */
        fun getMList(): List<Fragment> {
            return fragmentList
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }
}
