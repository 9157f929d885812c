/*
 * Supplies a ViewPager with one JobManageListView page per job classification, and caches each
 * view by its classifyId so a page is built once and then reused. setParams replaces the
 * classification list and callbacks, detaches and drops every cached view, and forces the pager to
 * rebuild all pages. pageSelected tells the previous and current pages whether they are selected.
 */
package com.norvozo.app.hall.job.manage

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.tool.common.util.ViewUtils
import com.tool.common.util.optional.Action1
import com.tool.common.util.optional.Action2

class JobManageTabPagerAdapter : PagerAdapter() {
  /**
   * Keyed by classifyId, not by position, so a view follows its classification.
   */
  private val itemViews = SparseArray<JobManageListView>()
  private var reloading = false
  private val classifies = ArrayList<JobClassifyTabView.JobClassify>()

  private var updateTotalCountAction: Action2<Int, Int>? = null
  private var selectAction: Action1<Int>? = null

  fun getItem(position: Int) = classifies.getOrNull(position)

  override fun getCount(): Int {
    return classifies.size
  }

  /**
   * This is true only while setParams calls notifyDataSetChanged, so every old page counts as
   * removed and is instantiated again.
   */
  override fun getItemPosition(any: Any): Int {
    if (reloading) {
      return POSITION_NONE
    }
    return super.getItemPosition(any)
  }

  fun getItemView(pos: Int) : JobManageListView? {
    // An out-of-range position falls back to key 0.
    val id = getItem(pos)?.classifyId ?: 0
    return itemViews.get(id)
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val id = getItem(position)?.classifyId ?: 0
    var view = itemViews.get(id)
    if (view == null) {
      view = JobManageListView(container.context)
      view.setContent(id)
      view.updateTotalCountAction = updateTotalCountAction
      view.selectAction = selectAction
      itemViews.put(id, view)
    }
    // A cached view may still sit in another parent or be detached, so it is removed from any
    // parent before being added here.
    if (container.indexOfChild(view) == -1) {
      ViewUtils.removeViewFormParent(view)
      container.addView(view)
    }

    return view
  }

  /**
   * Pages stay attached and cached here; views are only detached and dropped in setParams.
   */
  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
  }

  override fun isViewFromObject(view: View, obj: Any): Boolean {
    return view == obj
  }

  fun pageSelected(posNow: Int, posPre: Int) {
    if (posNow != posPre) {
      getItemView(posPre)?.setPageSelected(false)
    }
    getItemView(posNow)?.setPageSelected(true)
  }

  fun setParams(
    list: List<JobClassifyTabView.JobClassify>,
    updateAction: Action2<Int, Int>? = null,
    selectAction: Action1<Int>? = null
  ) {
    this.updateTotalCountAction = updateAction
    this.selectAction = selectAction
    classifies.clear()
    classifies.addAll(list)
    for(i in 0 until itemViews.size()) {
      itemViews.keyAt(i)
      val view = itemViews.valueAt(i)
      ViewUtils.removeViewFormParent(view)
    }
    itemViews.clear()

    // The flag must wrap notifyDataSetChanged so that getItemPosition returns POSITION_NONE for
    // the old pages.
    reloading = true
    notifyDataSetChanged()
    reloading = false
  }
}
