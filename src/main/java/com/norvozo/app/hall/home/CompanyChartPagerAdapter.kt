/*
 * Pages a list of chart parameters through a ViewPager, building one CompanyChartView per item id
 * and caching it so a page that is reinstantiated reuses its view instead of redrawing the chart.
 * setParams replaces the list, detaches and drops every cached view, then briefly sets rebuildAll
 * so getItemPosition returns POSITION_NONE and the pager discards all current pages.
 */
package com.norvozo.app.hall.home

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.github.mikephil.charting.data.Entry
import com.tool.common.util.ViewUtils
import java.util.ArrayList

class CompanyChartPagerAdapter : PagerAdapter() {
    private val params = arrayListOf<Param>()

    override fun getCount(): Int {
        return params.size
    }

    fun getItem(position: Int): Param? {
        return params.getOrNull(position)
    }

    /**
     * Keyed by Param.id rather than position, so params sharing an id share one view.
     */
    private val viewCache = hashMapOf<Int, CompanyChartView>()

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
    override fun getItemPosition(any: Any): Int {
        return if (rebuildAll) POSITION_NONE else super.getItemPosition(any)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(viewCache[params.getOrNull(position)?.id])
    }

    fun getItemView(pos: Int): CompanyChartView? {
        val id = params.getOrNull(pos)?.id
        return viewCache[id]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // An out-of-range position maps to id 0 and reuses or creates the view cached under 0,
        // filled from null content.
        val itemId = params.getOrNull(position)?.id?:0
        return (viewCache[itemId] ?: CompanyChartView(container.context).apply {
                    setContent(params.getOrNull(position)?.content,params.getOrNull(position)?.xLabel,params.getOrNull(position)?.datas )
                    viewCache[itemId] = this
            }).apply {
            ViewUtils.removeViewFormParent(this)
            container.addView(this)
        }
    }

    private var rebuildAll = false
    fun setParams(list: List<Param>) {
        params.clear()
        params.addAll(list)
        viewCache.values.forEach {
            ViewUtils.removeViewFormParent(it)
        }
        viewCache.clear()
        // rebuildAll is true only while notifyDataSetChanged runs, which queries getItemPosition
        // synchronously; later notifications keep existing pages.
        rebuildAll = true
        notifyDataSetChanged()
        rebuildAll = false
    }


    data class Param(var content:String,var id:Int, var xLabel:List<String>,var datas:ArrayList<Entry>)
}
