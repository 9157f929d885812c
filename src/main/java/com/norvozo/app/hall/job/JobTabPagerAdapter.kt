/*
 * Pages one tab per JobIntention for a ViewPager and caches each page view by the intention's id,
 * so a destroyed page is reused when it comes back. setIntentions swaps the list and clears the
 * cache, and isRefresh forces every page to be rebuilt. Selection changes are passed to the cached
 * views through updateSelectedTab.
 */
package com.norvozo.app.hall.job

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.tool.common.entity.JobIntention
import com.tool.common.util.optional.IntegerAction
import com.tool.common.util.ViewUtils

class JobTabPagerAdapter : PagerAdapter() {
    /**
     * Keyed by intention id, with null ids stored under 0; entries stay here after destroyItem so
     * that instantiateItem can reuse them.
     */
    private val views = HashMap<Int,JobTabBaseView>()
    private val params = mutableListOf<JobIntention>()
    private var isRefresh = false

    fun getIntentionAt(pos:Int):JobIntention?{
        return params.getOrNull(pos)
    }

    /**
     * Returns null when the position is out of range or that page has not been built since the
     * last setIntentions.
     */
    fun getViewAt(pos:Int):JobTabBaseView?{
        return params.getOrNull(pos)?.run {
            views[id ?: 0]
        }
    }

    fun updateSelectedTab(posNow:Int,posPre:Int){
        // When the same tab is selected again, it only gets the true call.
        if(posPre!=posNow){
            getViewAt(posPre)?.onPageSelected(false)
        }
        getViewAt(posNow)?.onPageSelected(true)
    }

    /**
     * Old views are detached and lose their action before the cache is cleared. Setting isRefresh
     * around notifyDataSetChanged makes getItemPosition return POSITION_NONE, so all pages are
     * rebuilt from the new list; resetting it afterwards restores the default answer.
     */
    fun setIntentions(list:List<JobIntention>){
        params.clear()
        params.addAll(list)
        views.values.forEach {
            ViewUtils.removeViewFormParent(it)
            it.tabViewAction = null
        }
        views.clear()
        isRefresh = true
        notifyDataSetChanged()
        isRefresh = false
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(getViewAt(position))
    }

    /**
     * Only views created after this is set receive it; views already cached keep the action they
     * were built with.
     */
    private var tabViewAction: IntegerAction<Int>? = null
    fun setTabViewAction(action:IntegerAction<Int>?){
        tabViewAction = action
    }

    override fun getCount(): Int {
        return params.size
    }

    override fun getItemPosition(any: Any): Int {
        return if(isRefresh)POSITION_NONE else super.getItemPosition(any)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = params.getOrNull(position)
        val id = item?.id ?: 0
        var view = views[id]
        if(view ==null){
            // id -300 marks the subscription tab
            view = if(item?.id.run { this == -300 } ) JobTabSubscribeJobView(container.context)  else JobTabView(container.context)
            view.setJobIntention(item)
            view.tabViewAction = tabViewAction
            views[id] = view
        }
        // Detaching first keeps a cached view from being added while it still has another parent.
        ViewUtils.removeViewFormParent(view)
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }


}
