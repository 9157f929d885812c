/*
 * Links a ViewPager2 to a MagicIndicator with a page-change callback that passes page selection,
 * scroll offset and scroll state through unchanged. A null pager registers nothing, and a null
 * indicator turns each forwarded call into a no-op. Each bind call adds another callback.
 */
package com.tool.common.ui

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

object ViewPager2Helper {
    fun bind(magicIndicator: MagicIndicator?, viewPager2: ViewPager2?) {
        viewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                magicIndicator?.onPageSelected(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator?.onPageScrollStateChanged(state)
            }
        })
    }
}
