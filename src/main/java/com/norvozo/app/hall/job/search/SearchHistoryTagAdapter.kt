/*
 * Shows search-history entries as tags in a flow layout, each cell inflated from
 * job_search_history_tag_item. convert passes every CellItem to its holder, and the holder uses
 * the item's iconStatus to choose between showing the item's text and showing the arrow view, and
 * how far to turn the arrow.
 */
package com.norvozo.app.hall.job.search

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.tool.common.entity.ProguardKeep
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter

class SearchHistoryTagAdapter(context: Context?) : BaseTagAdapter<SearchHistoryTagAdapter.CellItem, SearchHistoryTagAdapter.BaseItemHolder>(context) {

    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {

        /**
         * Both views are looked up lazily, so each holder finds them once, on its first setData,
         * and reuses them afterwards.
         */
        private val tvItem by lazy { getView<TextView>(R.id.tvItem) }
        private val iconItem by lazy { getView<View>(R.id.tvArrow) }
        fun setData(item: CellItem) {
            // Status 0 shows the text and hides the arrow, 1 shows the arrow at 0 degrees, and 2
            // shows it turned to 180 degrees. Any other value leaves the views as they were, so a
            // reused cell keeps its previous look.
            when (item.iconStatus) {
                0 -> {
                    iconItem.visibility = View.GONE
                    tvItem.visibility = View.VISIBLE
                    tvItem.text = item.content
                }
                1 -> {
                    tvItem.visibility = View.GONE
                    iconItem.visibility = View.VISIBLE
                    iconItem.rotation = 0f
                }
                2 -> {
                    tvItem.visibility = View.GONE
                    iconItem.visibility = View.VISIBLE
                    iconItem.rotation = 180f
                }
            }
        }
    }

    class CellItem(
        var content: String = "",
    ) : ProguardKeep {
        /**
         * iconStatus is not a constructor argument, so a new item starts as a plain text tag until
         * the caller sets it.
         */
        var iconStatus: Int = 0
    }

    override fun convert(itemHolder: BaseItemHolder, item: CellItem, position: Int) {
        itemHolder.setData(item)
    }

    override fun newViewHolder(convertView: View): BaseItemHolder {
        return BaseItemHolder(convertView)
    }

    override fun getLayoutId(): Int {
        return R.layout.job_search_history_tag_item
    }
}
