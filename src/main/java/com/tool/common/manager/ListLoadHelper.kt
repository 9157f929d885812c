/*
 * Drives one paged RecyclerView list: callers report each load's outcome with a page number, and
 * it updates the adapter, the refresh layout's refresh and load-more state, and a placeholder
 * showing empty or error scenes. Page 1 is a full reload that replaces adapter data; higher pages
 * append. The placeholder wraps the refresh layout or the RecyclerView, chosen once in init, and
 * tapping its error scene triggers autoRefresh and clickLoadRefreshAction.
 */
package com.tool.common.manager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.ui_base_module.view.placeholder.layout.EmptySceneLayout
import com.norvozo.ui_base_module.view.placeholder.layout.GPPlaceHolderManager
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.LList
import com.norvozo.util_base_module.utils.OnClickNoFastListener
import com.tool.common.ui.widget.GPRefreshLayout

class ListLoadHelper<ITEM>(
    val context: Context,
    val refreshLayout: GPRefreshLayout? = null,
    val rvList: RecyclerView,
    val adapter: BaseQuickAdapter<ITEM, BaseViewHolder>?,
    val isRefreshLayoutAsOriginalView: Boolean = true,
    val isEnableLoadMore: Boolean = true
) {
    // 点击错误页重新加载时的回调
    var clickLoadRefreshAction: Action0? = null
    private var placeHolderManager: GPPlaceHolderManager? = null

    val emptySceneLayout: EmptySceneLayout? @JvmName("emptySceneLayout") get() = getEmptySceneLayout()

    fun getEmptySceneLayout(): EmptySceneLayout? {
        return placeHolderManager?.emptyLayout
    }

    init {
        placeHolderManager = GPPlaceHolderManager(
            context = context,
            view = if (isRefreshLayoutAsOriginalView && refreshLayout != null) {
                refreshLayout
            } else {
                rvList
            }
        )
        placeHolderManager?.errorLayout?.setOnClickListener(object : OnClickNoFastListener() {
            override fun onNoFastClick(v: View?) {
                // With a null refreshLayout only clickLoadRefreshAction reloads.
                refreshLayout?.autoRefresh()
                clickLoadRefreshAction?.call()
            }
        })
    }

    private fun showError() {
        placeHolderManager?.showErrorScene()
        adapter?.setNewInstance(null)
    }

    fun renderEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            adapter?.setNewInstance(null)
            placeHolderManager?.showEmptyScene()
        } else {
            placeHolderManager?.dismiss()
        }
    }

    /**
     * Only a failed page 1 disables load more and shows the error scene; a failed later page just
     * ends load-more, keeping loaded rows, e.g. page 3 failing leaves pages 1 and 2 visible.
     */
    fun renderFailureUI(mPage: Int) {
        if (mPage == 1) {
            refreshLayout?.finishRefresh()
            refreshLayout?.resetNoMoreData()
        } else {
            refreshLayout?.finishLoadMore()
        }
        if (mPage == 1) {
            refreshLayout?.setEnableLoadMore(false)
            showError()
        }
    }

    fun renderSuccessUI(mPage: Int, items: List<ITEM>?) {
        // Callers pass read-only lists too; the items are copied before reaching the adapter.
        val itemList: MutableList<ITEM>? = items?.toMutableList()
        // A non-empty result on any page re-enables load more per isEnableLoadMore and dismisses
        // the placeholder.
        if (LList.getCount(itemList) > 0) {
            refreshLayout?.setEnableLoadMore(isEnableLoadMore)
            renderEmpty(false)
            if (mPage == 1) {
                adapter?.setNewInstance(itemList)
                refreshLayout?.finishRefresh()
                refreshLayout?.resetNoMoreData()
            } else {
                if (itemList != null) adapter?.addData(itemList)
                refreshLayout?.finishLoadMore()
            }
        } else {
            // An empty page 1 shows the empty scene with load more off; an empty later page marks
            // no more data, which the next page-1 success clears via resetNoMoreData.
            if (mPage == 1) {
                refreshLayout?.setEnableLoadMore(false)
                renderEmpty(true)
                refreshLayout?.finishRefresh()
                refreshLayout?.resetNoMoreData()
            } else {
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }
    }
}
