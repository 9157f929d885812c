/*
 * Feeds MagicIndicator's common navigator one MediaTabPagerTitleView per title and no indicator.
 * Tapping a title moves the activity's ViewPager2 to the page with the same index, so titles are
 * expected in pager order.
 */
package com.tool.common.pictureselect.ui

import android.content.Context
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class SelectorTitleAdapter(private val titles: ArrayList<String>, private val activity: GPSelectorSupporterActivity) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        // Null means no indicator is drawn; each title view's own underline shows selection.
        return null
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = MediaTabPagerTitleView(context)
        titleView.setText(titles[index])
        titleView.setOnClickListener {
            selectPage(activity,index,it)
        }
        return titleView
    }

    private fun selectPage(activity: GPSelectorSupporterActivity, index: Int, view: View) {
        // smoothScroll is false, so the pager jumps straight to the page without animating past
        // the pages between.
        activity.binding.viewPager2.setCurrentItem(index, false)
    }
}
