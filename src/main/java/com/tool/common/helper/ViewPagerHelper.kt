/*
 * Builds MagicIndicator tab titles for a ViewPager2 and keeps the two in step. bindWithNavigator
 * returns a CommonNavigator whose adapter makes one colour-fading title per entry and one rounded
 * line indicator. It does not attach that navigator to any MagicIndicator, so the caller sets it
 * as the indicator's navigator. bindIndicatorWithViewPager then forwards the pager's scroll,
 * selection and scroll-state changes to that indicator. Title taps turn the pager, so swipes only
 * move the titles once both steps are done.
 */
package com.tool.common.helper

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.viewpager2.widget.ViewPager2
import com.norvozo.util_base_module.utils.DisplayUtil
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Tab titles (MagicIndicator) for a ViewPager2: a navigator of titles with a line under the
 * selected one, and the link that moves the titles with the pages.
 */
object ViewPagerHelper {

    /**
     * Unselected titles fade from and to this grey, in every navigator built here.
     */
    private val NORMAL_COLOR = Color.parseColor("#999999")
    /**
     * Default colour of both the selected title and the line, used unless a caller passes
     * selectedColor.
     */
    private val SELECTED_COLOR = Color.parseColor("#333333")

    /**
     * A navigator with one title per entry; tapping a title turns to its page. adjustMode spreads
     * the titles over the width; indicatorMode and indicatorYOffset place the line (see
     * LinePagerIndicator).
     */
    fun bindWithNavigator(
        context: Context,
        titles: List<String>,
        viewPager2: ViewPager2,
        isAdjustMode: Boolean = false,
        indicatorMode: Int = LinePagerIndicator.MODE_WRAP_CONTENT,
        indicatorYOffset: Float = 0f,
        titleTextSize: Float = 16f,
        @ColorInt selectedColor: Int = SELECTED_COLOR
    ): CommonNavigator {
        val navigator = CommonNavigator(context)
        // With adjust mode on, the navigator shares its width among the titles instead of laying
        // them out in a scrolling row.
        navigator.isAdjustMode = isAdjustMode
        navigator.adapter = object : CommonNavigatorAdapter() {
            // getTitleView indexes titles by position, so the count must come from the same list
            // the titles are read from.
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.text = titles[index]
                titleView.textSize = titleTextSize
                titleView.normalColor = NORMAL_COLOR
                // The title blends between normalColor and selectedColor as the page offset
                // changes, so both colours are set on every title.
                titleView.selectedColor = selectedColor
                // Tapping only sets currentItem; the line and colours follow the pager only after
                // bindIndicatorWithViewPager has linked it to the indicator.
                titleView.setOnClickListener { viewPager2.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = indicatorMode
                // The line sizes are given in dp and turned into pixels here: 3 dp tall, 20 dp
                // wide, with 1.5 dp rounded ends.
                indicator.lineHeight = DisplayUtil.dip2px(3f).toFloat()
                indicator.lineWidth = DisplayUtil.dip2px(20f).toFloat()
                indicator.roundRadius = DisplayUtil.dip2px(1.5f).toFloat()
                // Unlike the sizes above, indicatorYOffset is passed on unconverted, so callers
                // give it in pixels.
                indicator.yOffset = indicatorYOffset
                // One colour is given, so the line keeps the selected colour under every title.
                indicator.setColors(selectedColor)
                return indicator
            }
        }
        return navigator
    }

    /**
     * Takes the titles as an array. asList wraps the array without copying it, so the adapter
     * reads the array itself.
     */
    fun bindWithNavigator(
        context: Context,
        titles: Array<String>,
        viewPager2: ViewPager2,
        isAdjustMode: Boolean = false,
        indicatorMode: Int = LinePagerIndicator.MODE_WRAP_CONTENT,
        indicatorYOffset: Float = 0f,
        titleTextSize: Float = 16f,
        @ColorInt selectedColor: Int = SELECTED_COLOR
    ): CommonNavigator = bindWithNavigator(
        context, titles.asList(), viewPager2, isAdjustMode, indicatorMode, indicatorYOffset,
        titleTextSize, selectedColor
    )

    /**
     * Moves the titles with the pages as they are turned.
     */
    fun bindIndicatorWithViewPager(viewPager2: ViewPager2, magicIndicator: MagicIndicator) {
        // Each call registers one more callback, so linking the same pager and indicator twice
        // would forward every event twice.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // positionOffset runs from 0 to 1 between position and position + 1. It drives
                // both the colour fade of the titles and the slide of the line.
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
