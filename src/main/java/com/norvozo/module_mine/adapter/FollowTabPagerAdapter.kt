/*
 * Supplies one FollowListView page per classify to a ViewPager, caching pages in views keyed by
 * classifyId so they are reused instead of rebuilt. userId, userType, companyId, mIsSelf and
 * action are read only when a page is first created, so set them before setParams causes pages to
 * be instantiated. setParams replaces the classify list, detaches and drops every cached page,
 * then makes the pager rebuild all of them.
 */
package com.norvozo.module_mine.adapter

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.norvozo.module_mine.bean.FollowListItem
import com.norvozo.module_mine.view.FollowClassifyTabView
import com.norvozo.module_mine.view.FollowListView
import com.tool.common.util.ViewUtils
import com.tool.common.util.optional.Action1

class FollowTabPagerAdapter(): PagerAdapter() {
    var userId:String? = null
    var userType:String? = null
    var companyId:String? = null
    val views = SparseArray<FollowListView>()
    private val classifies = arrayListOf<FollowClassifyTabView.FollowClassify>()
    var mIsSelf = false

    fun setParams(list: List<FollowClassifyTabView.FollowClassify>) {
        this.mIsSelf = mIsSelf

        classifies.clear()
        classifies.addAll(list)
        // Each cached page is detached from its parent before the cache is emptied, so no stale
        // view stays in the pager.
        for (index in 0 until views.size()) {
            val key = views.keyAt(index)
            val view = views.valueAt(index)
            ViewUtils.removeViewFormParent(view)

        }
        views.clear()

        // Forces every page to be recreated while the data set change is dispatched
        reloading = true
        notifyDataSetChanged()
        reloading = false
    }

    override fun getCount(): Int {
        return classifies.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    private var reloading = false

    /**
     * While reloading, POSITION_NONE makes the pager discard every current page; otherwise the
     * default result keeps pages where they are.
     */
    override fun getItemPosition(any: Any): Int {
        return if(reloading) POSITION_NONE else super.getItemPosition(any)
    }

    var action: Action1<FollowListItem>? = null

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A missing classify or classifyId falls back to key 0, and classifies that share an id
        // share one page.
        val classify = classifies.getOrNull(position)
        val classifyId = classify?.classifyId?: 0
        var view = views[classifyId]
        if(view == null) {
            view = FollowListView(container.context)
            view.setContent(classifyId, userId, userType,companyId,mIsSelf)
            view.callBackAction = action
            views.put(classifyId,view)
        }
        // A reused page may still be attached to another parent, so it is detached before being
        // added here.
        if(container.indexOfChild(view) == -1) {
            ViewUtils.removeViewFormParent(view)
            container.addView(view)
        }
        return view
    }

    // Pages are cached in views and kept alive, so nothing is removed here
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    }


    /**
     * Returns null until the page at pos has been instantiated.
     */
    fun getItemView(pos: Int): FollowListView? {
        val classify = classifies.getOrNull(pos)
        val classifyId = classify?.classifyId?: 0
        return  views[classifyId]
    }

    fun getItem(position: Int): FollowClassifyTabView.FollowClassify? {
        return classifies.getOrNull(position)
    }

}
