/*
 * Pager adapter that gives each ResumeFlow one ResumeListView, cached by its process and kept
 * across page destruction. setParams replaces the flows, drops cached views and forces the pager
 * to rebuild. instantiateItem then lazily creates or reuses a view and attaches it. pageSelected
 * toggles each view's selected state.
 */
package com.norvozo.app.hall.talent

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.tool.common.entity.ResumeFlow
import com.tool.common.util.ViewUtils
import com.tool.common.util.optional.Action2

class ResumeTabPagerAdapter : PagerAdapter() {
    /**
     * Keyed by process, with null mapped to "", so two flows with the same process share one view.
     */
    private val views = HashMap<String, ResumeListView>()
    private val items = ArrayList<ResumeFlow>()
    // While set, every page is reported as changed so the pager rebuilds them
    private var forceRefresh = false
    private var jobId: String? = null
    private var updateTotalCountAction: Action2<String, Int>? = null

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
    override fun getCount(): Int = items.size
    fun getItem(position: Int): ResumeFlow? = items.getOrNull(position)
    override fun getItemPosition(any: Any): Int =
        if (forceRefresh) POSITION_NONE else super.getItemPosition(any)

    /**
     * Uses the same null-to-"" key as instantiateItem, so it finds only views already
     * instantiated.
     */
    fun getItemView(pos: Int): ResumeListView? = items.getOrNull(pos)?.let { views[it.process ?: ""] }
    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val item = items.getOrNull(position)
        val key = item?.process ?: ""
        val view = views.getOrPut(key) {
            ResumeListView(container.context).apply {
                this.updateTotalCountAction = this@ResumeTabPagerAdapter.updateTotalCountAction
                setContent(items.getOrNull(position)?.process, jobId)
                views[key] = this
            }
        }
        // A reused view may still sit in another parent. It is detached before adding and skipped
        // when already a child here.
        if (container.indexOfChild(view) == -1) {
            ViewUtils.removeViewFormParent(view)
            container.addView(view)
        }
        return view
    }

    // Pages are kept cached and are not removed here
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    }

    fun pageSelected(posNow: Int, posPre: Int) {
        (if (posPre != posNow) getItemView(posPre) else null)?.setPageSelected(false)
        getItemView(posNow)?.setPageSelected(true)
    }

    fun setParams(list: List<ResumeFlow>, job_id: String?, updateAction: Action2<String, Int>? = null) {
        jobId = job_id
        updateTotalCountAction = updateAction
        items.clear()
        items.addAll(list)
        // Detaches old views from the pager before the cache is cleared, so none are left in the
        // container.
        views.forEach { ViewUtils.removeViewFormParent(it.value) }
        views.clear()
        // notifyDataSetChanged queries getItemPosition while this is true, so every old page gets
        // POSITION_NONE and is rebuilt. It is reset right after.
        forceRefresh = true
        notifyDataSetChanged()
        forceRefresh = false
    }
}
