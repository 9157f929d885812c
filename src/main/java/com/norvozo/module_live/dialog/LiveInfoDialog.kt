/*
 * Bottom sheet that shows live details across two swipeable pages, with a tab strip built from
 * titles. views holds one LiveInfoDialogView per title at the same index, and SimplePagerAdapter
 * serves those fixed instances rather than creating new pages. Callers set liveDetail and call
 * bindData to fill the first page. Every later page selection copies liveDetail into the selected
 * page and rebinds it, so a page shows the value current at the moment it is selected.
 */
package com.norvozo.module_live.dialog

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norvozo.module_live.R
import com.norvozo.module_live.databinding.DialogLiveInfoBinding
import com.norvozo.module_live.entity.result.LiveDetail
import com.norvozo.module_live.view.LiveInfoDialogView
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class LiveInfoDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {
    private val binding: DialogLiveInfoBinding by lazy {
        DialogLiveInfoBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Tab labels; their order must match the order of views, since both lists are indexed by page
     * position.
     */
    private val titles = arrayListOf("观众", "推流信息")
    /**
     * Created on first use by the adapter or bindData; each page gets its type and a first
     * bindData call here.
     */
    private val views by lazy {
        val audienceView = LiveInfoDialogView(context)
        audienceView.liveDetail = audienceView.liveDetail
        //观众
        audienceView.type = 3
        audienceView.bindData()

        val streamInfoView = LiveInfoDialogView(context)
        streamInfoView.liveDetail = streamInfoView.liveDetail
        //推流信息
        streamInfoView.type = 4
        streamInfoView.bindData()
        arrayListOf<LiveInfoDialogView>(audienceView, streamInfoView)
    }

    var liveDetail: LiveDetail? = null

    init {
        initView()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener {
            onCancelClick(it);
        }

        binding.viewPager.adapter = SimplePagerAdapter();
        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the two titles evenly over the indicator width.
        commonNavigator.isAdjustMode = true
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"))
                simplePagerTitleView.setSelectedColor(Color.parseColor("#E01616"))
                simplePagerTitleView.setOnClickListener {
                    onTitleClick(index, it)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.lineHeight = dp*2.5f
                linePagerIndicator.roundRadius = dp*1f
                linePagerIndicator.setColors(Color.parseColor("#E01616"))
                linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return linePagerIndicator
            }

            val dp = DisplayUtil.dip2px(1f)

            private fun onTitleClick(index: Int, view: View) {
                binding.viewPager.setCurrentItem(index, true)
            }
        }
        binding.indicator.navigator = commonNavigator
        // Keeps the title colours and the indicator line in step with pager scrolling and
        // selection.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager);
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // getOrNull guards against positions outside the two pages.
            override fun onPageSelected(position: Int) {
                views.getOrNull(position)?.liveDetail = liveDetail
                views.getOrNull(position)?.bindData()
            }
        })
    }

    /**
     * Refreshes only the first page; set liveDetail before calling, because the second page picks
     * it up only when it is selected.
     */
    fun bindData() {
        views[0].liveDetail = liveDetail
        views[0].bindData()
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.let {
            window?.attributes?.let {
                // Full width and anchored to the bottom of the screen.
                it.width = DisplayUtil.getScreenWidth()
                it.gravity = Gravity.BOTTOM
            }
        }
    }

    /**
     * Serves the two fixed views instead of creating pages, so each page keeps its state between
     * swipes.
     */
    inner class SimplePagerAdapter : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(views[position]);
        }

        override fun getCount(): Int {
            return views.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val vh = views[position]
            // A view can have only one parent; skipping addView when it is already attached avoids
            // adding it twice when the pager re-instantiates a page that was not yet removed.
            if (container.indexOfChild(vh) == -1) {
                container.addView(views[position]);
            }
            return vh
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the view itself as the key, so a page matches only when it
            // is that same view.
            return view == obj
        }
    }
}
