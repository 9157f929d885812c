/*
 * Shows hot-recommendation strings as tags in a flow layout: getLayoutId supplies the tag's item
 * layout, newViewHolder wraps an inflated item view in a BaseItemHolder, and convert hands each
 * string to its holder, which writes it into the tvItem text view.
 */
package com.norvozo.app.hall.job.search

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter

class HotRecTagAdapter(context: Context?) :
    BaseTagAdapter<String, HotRecTagAdapter.BaseItemHolder>(context) {

    inner class BaseItemHolder : BaseViewHolder {

        constructor(view: View): super(view)

        /**
         * The lookup runs on the first setData call and is then cached, so a reused holder does
         * not search its view again.
         */
        private val tvItem by lazy { getView<TextView>(R.id.tvItem) }

        fun setData(item: String) {
            tvItem.text = item
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.job_search_hot_tag_item
    }

    override fun newViewHolder(convertView: View): BaseItemHolder{
        return BaseItemHolder(convertView);
    }

    override fun convert(itemHolder: BaseItemHolder, item: String, position: Int) {
        itemHolder.setData(item)
    }
}
